package pool;

/**
 * Walks the items of a diagram graph.
 */
public interface ItemCursor {
    /**
     * Check before current; false means no item is under the cursor.
     */
    boolean isValid();

    Item current();

    void advance();
}
