package engine.state;

/**
 * The status of an object; the default status changes nothing.
 */
public interface Status {
    /**
     * True for the default status, which changes nothing.
     */
    boolean isDefault();
}
