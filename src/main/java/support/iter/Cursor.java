package support.iter;

/**
 * Walks a sequence; current is valid while hasNext is true.
 */
public interface Cursor {
    boolean hasNext();

    /**
     * Only meaningful while hasNext is true; advance then moves on.
     */
    Object current();

    void advance();
}
