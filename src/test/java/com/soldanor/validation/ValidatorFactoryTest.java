/*
 * Tests ValidatorFactory by writing a validators list to a temporary properties file, loading it
 * with initFactory and checking which stub validators ran. Each stub appends its name to the
 * static list ran, which clear empties before every test. The tests expect list order, a stop at
 * the first ValidationException, skipping of entries that are not loadable Validator classes, and
 * no runs when the file or the validators key is missing.
 */
package com.soldanor.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidatorFactoryTest {

	/**
	 * Prefix of the nested stubs' binary names, as in ValidatorFactoryTest$First, so list entries
	 * can name them.
	 */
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
		// The trailing Second is absent, which shows the run stopped at Failing.
		assertEquals(Arrays.asList("Second", "First", "Failing"), ran);
	}

	@Test
	public void skipsEntriesThatNameNoValidator() throws Exception {
		final List<String> errors = new ArrayList<String>();
		Logger logger = Logger.getLogger(ValidatorFactory.class.getName());
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				if (r.getLevel() == Level.SEVERE) {
					errors.add(r.getMessage());
				}
			}
			public void flush() {
			}
			public void close() {
			}
		});
		// java.lang.String loads but is not a Validator, so only First should run.
		factoryFor("validators=no.such.Class, java.lang.String, " + P + "First").validateSettings();
		assertEquals(Arrays.asList("First"), ran);
		assertTrue(errors.get(errors.size() - 1).endsWith("no.such.Class"));
	}

	@Test
	public void missingFileOrListLoadsNothing() throws Exception {
		ValidatorFactory factory = factoryFor("validators=" + P + "Failing");
		// Re-initialising from an absent file must drop the list loaded before, since Failing
		// would otherwise run and throw.
		factory.initFactory(new File(folder.getRoot(), "absent.properties").getPath());
		factory.validateSettings();
		// A file without a validators key must load nothing either.
		factoryFor("other=" + P + "Failing").validateSettings();
		assertEquals(0, ran.size());
	}
}
