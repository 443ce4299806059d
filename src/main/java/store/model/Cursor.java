package store.model;

/**
 * Walks the keys of a record list.
 */
public interface Cursor {
    boolean hasNext();

    /**
     * The key at the cursor; read only while hasNext is true.
     */
    Key current();

    void advance();
}
