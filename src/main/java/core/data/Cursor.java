package core.data;

/**
 * Walks items: next() gives the item it stands on, advance() moves on.
 */
public interface Cursor {
    boolean hasNext();

    /**
     * Calling it again without advance() gives the same item.
     */
    Item next();

    void advance();
}
