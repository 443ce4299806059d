package tree.core;

/**
 * Thrown when a graph does not have the form a layout needs.
 */
public class GraphException extends RuntimeException {
    /**
     * Unchecked, so callers need neither declare nor catch it.
     */
    public GraphException(String message) {
        super(message);
    }
}
