package pool;

/**
 * Walks the items of an item source.
 */
public interface ItemIterator {
    /**
     * True while current still has an item to give.
     */
    boolean hasNext();

    Item current();

    void advance();
}
