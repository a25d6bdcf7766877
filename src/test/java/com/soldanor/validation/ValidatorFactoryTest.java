package com.soldanor.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidatorFactoryTest {

	private static final String P = ValidatorFactoryTest.class.getName() + "$";
	private static final List<String> ran = new ArrayList<String>();

	public static class First implements Validator {
		public void validate() {
			ran.add("First");
		}
	}

	public static class Second implements Validator {
		public void validate() {
			ran.add("Second");
		}
	}

	public static class Failing implements Validator {
		public void validate() throws ValidationException {
			ran.add("Failing");
			throw new ValidationException("bad setting");
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void clear() {
		ran.clear();
	}

	private ValidatorFactory factoryFor(String contents) throws Exception {
		File f = folder.newFile();
		FileWriter w = new FileWriter(f);
		w.write(contents);
		w.close();
		ValidatorFactory factory = new ValidatorFactory();
		factory.initFactory(f.getPath());
		return factory;
	}

	@Test
	public void runsInListOrderAndStopsAtFirstFailure() throws Exception {
		ValidatorFactory factory = factoryFor("validators=" + P + "Second, " + P + "First,"
			+ P + "Failing, " + P + "Second");
		try {
			factory.validateSettings();
			fail("no ValidationException");
		} catch (ValidationException e) {
			assertEquals("bad setting", e.getMessage());
		}
		assertEquals(Arrays.asList("Second", "First", "Failing"), ran);
	}

	@Test
	public void skipsEntriesThatNameNoValidator() throws Exception {
		factoryFor("validators=no.such.Class, java.lang.String, " + P + "First").validateSettings();
		assertEquals(Arrays.asList("First"), ran);
	}

	@Test
	public void missingFileOrListLoadsNothing() throws Exception {
		ValidatorFactory factory = new ValidatorFactory();
		factory.initFactory(new File(folder.getRoot(), "absent.properties").getPath());
		factory.validateSettings();
		factoryFor("other=" + P + "Failing").validateSettings();
		assertEquals(0, ran.size());
	}
}
