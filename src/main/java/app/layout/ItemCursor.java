package app.layout;

/**
 * Walks items: next() gives the item it stands on and moves past it.
 */
public interface ItemCursor {
    boolean hasNext();

    /**
     * Unlike the other cursors here, reading and moving on are one call.
     */
    Item next();
}
