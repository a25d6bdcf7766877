/*
 * Checked exception a Validator throws when its settings fail validation.
 */
package com.soldanor.validation;

public final class ValidationException extends Exception {
	public ValidationException(String errmsg) {
		super(errmsg);
	}
	
	public ValidationException() {
		super();
	}
}
