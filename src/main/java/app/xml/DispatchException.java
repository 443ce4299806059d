package app.xml;

/**
 * Thrown by a listener to stop a dispatch.
 */
@SuppressWarnings("serial")
public class DispatchException extends XmlException {
    /**
     * Static, so one value is shared by every instance and every thread.
     */
    public static int state;
}
