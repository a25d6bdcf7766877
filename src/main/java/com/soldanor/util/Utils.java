package com.soldanor.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Pattern;

public final class Utils {

	/**
	 * Loads the properties file at the given path; a relative path is resolved
	 * against the process working directory.
	 * @param filename path of the properties file
	 * @return the properties, or null when the file cannot be read
	 */
	public static Properties loadPropertiesFromFilename(String filename) {
		try (InputStream in = new FileInputStream(filename)) {
			Properties props = new Properties();
			props.load(in);
			return props;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Splits the list on the delimiter; the entries are not trimmed.
	 * @param list the delimited list, or null
	 * @param delimiter the literal delimiter
	 * @return the entries, or an empty array for a null list
	 */
	public static String[] getStringArrayForDelimitedList(String list, String delimiter) {
		if (list == null) {
			return new String[0];
		}
		return list.split(Pattern.quote(delimiter));
	}
}
