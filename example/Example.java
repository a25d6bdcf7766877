import com.soldanor.validation.ValidationException;
import com.soldanor.validation.Validator;
import com.soldanor.validation.ValidatorFactory;

import java.io.File;

/**
 * A calling program: validates its settings at start-up with the validators
 * listed in ./conf/validation.properties.
 */
public class Example {

	/**
	 * Checks that the "port" setting is a number from 1 to 65535.
	 */
	public static class PortValidator implements Validator {
		public void validate() throws ValidationException {
			String port = System.getProperty("port");
			try {
				int p = Integer.parseInt(port);
				if (p >= 1 && p <= 65535) {
					return;
				}
			} catch (NumberFormatException e) {
			}
			throw new ValidationException("port must be a number from 1 to 65535: " + port);
		}
	}

	/**
	 * Checks that the "dir" setting names an existing directory.
	 */
	public static class DirValidator implements Validator {
		public void validate() throws ValidationException {
			String dir = System.getProperty("dir");
			if (dir == null || !new File(dir).isDirectory()) {
				throw new ValidationException("dir must be an existing directory: " + dir);
			}
		}
	}

	public static void main(String[] args) {
		try {
			ValidatorFactory.getInstance().validateSettings();
			System.out.println("settings are valid");
		} catch (ValidationException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}
}
