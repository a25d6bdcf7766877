package com.soldanor.validation;

import com.soldanor.logging.Log;
import com.soldanor.util.Utils;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

/**
 * <p>
 * Validates settings by running validation ("upon object invocation")
 *</p>
 */
public final class ValidatorFactory {

	private final String DELIMITER = ",";

	private static ValidatorFactory instance = null;
	private Properties props = null;
	private Vector validators = new Vector();
	/**
	 * Relative path, resolved against the process working directory, such as
	 * ./conf/validation.properties on Unix.
	 */
	private String propsfilepath = "." + File.separator + "conf" + File.separator + "validation.properties";
	
	public static ValidatorFactory getInstance() {
		if (instance == null) {
			instance = new ValidatorFactory();
		} 
		return instance;
	}
	
	public ValidatorFactory() {
		initFactory();
	}
	
	public void initFactory() {
		validators.clear();
		props = Utils.loadPropertiesFromFilename(propsfilepath);
		if (props != null) {
			// Entries are trimmed below, so spaces after the commas in the "validators" list are
			// allowed.
			String[] vclsnames = 
				Utils.getStringArrayForDelimitedList(props.getProperty("validators"), DELIMITER);
			for (int i = 0; i < vclsnames.length; i++) {
				loadValidatorClass(vclsnames[i].trim());
			}
		} else {
			// With no properties file no validators load, so validateSettings() then succeeds
			// without running any checks.
			Log.error(this, "cannot find validator properties file: " + propsfilepath + ". Unable to run validation settings classes.");
		}
	}
	
	public void initFactory(String newPropsFilePath) {
		this.propsfilepath = newPropsFilePath;
		initFactory();
	}
	
	/**
	 * Runs validators in list order and stops at the first one that throws, so later ones never
	 * run.
	 */
	public void validateSettings() throws ValidationException {
		try {
			for (int i = 0; i < validators.size(); i++) {
				((Validator)validators.elementAt(i)).validate();
			}
		} catch (ValidationException ve) {
			throw ve;
		}
	}
	
	/**
	 * Attempts to invoke the 'Validator' class using the fully qualified name specified. 
	 * @param cname fully qualified class name
	 * @return boolean indicating success or failure
	 */
	private final boolean loadValidatorClass(String cname) {
		if (cname == null) {
			return false;
		}
		try {
			// Needs a public no-argument constructor; any failure is logged as an error and the
			// class is skipped.
			Object o = Class.forName(cname).newInstance();
			if (validate(o)) {
				validators.add(o);
				Log.debug(this, "ValidatorFactory: loadValidatorClass() - successfully loaded Validator class: " + cname);
				return true;
			}
		} catch (Exception e) {
			Log.debug(this, e.getMessage(), e);
			Log.error(this, "ValidatorFactory: loadValidatorClass() - could not load Validator class: " + cname);
		}
		return false;
	}
	
	/**
	 * Examines the given object in order to verify that it implements the 'Validator' 
	 * interface. 
	 * @param candidate the object to verify
	 * @return boolean indicating implementation or not
	 */
	private final boolean validate(Object candidate) {
		try {
			// A non-Validator makes the cast throw ClassCastException, which yields false.
			final Validator v = (Validator)candidate;
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
}
