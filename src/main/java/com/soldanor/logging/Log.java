package com.soldanor.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands messages on to java.util.logging, to a logger named after the class of
 * the source object.
 */
public final class Log {

	public static void error(Object source, String msg) {
		logger(source).log(Level.SEVERE, msg);
	}

	public static void debug(Object source, String msg) {
		logger(source).log(Level.FINE, msg);
	}

	public static void debug(Object source, String msg, Throwable t) {
		logger(source).log(Level.FINE, msg, t);
	}

	private static Logger logger(Object source) {
		return Logger.getLogger(source.getClass().getName());
	}
}
