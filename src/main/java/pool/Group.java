package pool;

/**
 * A group of keys of a block.
 */
public interface Group {
    /**
     * Returns an iterator over the keys that make up this group.
     */
    app.data.KeyIterator keys();
}
