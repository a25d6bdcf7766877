package com.soldanor.validation;

/**
 * The Validator interface provides a way to validate various settings on
 * object start up (if needed).
 */

public interface Validator {
	
	/**
	 * Starts the settings validation sequence. If the settings cannot be validated,
	 * this method throws a {@link ValidationException}.
	 * @throws ValidationException
	 */
	public void validate() throws ValidationException;
	
}
