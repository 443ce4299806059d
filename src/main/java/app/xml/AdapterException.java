package app.xml;

/**
 * Thrown when a data adapter cannot read its data.
 */
@SuppressWarnings("serial")
public class AdapterException extends XmlException {
    public AdapterException(String message, Throwable cause) {
        // Keeps the cause, so the failure it came from stays in the stack trace.
        super(message, cause);
    }
}
