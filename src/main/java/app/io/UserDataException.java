package app.io;

import app.xml.parse.ParseException;

/**
 * Thrown when user data cannot be read back into its value.
 */
@SuppressWarnings("serial")
public class UserDataException extends ParseException {
    public UserDataException(String message, Exception cause) {
        // Keeps the cause, so the reading error stays attached beneath this one.
        super(message, cause);
    }
}
