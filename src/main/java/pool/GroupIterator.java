package pool;

/**
 * Walks the groups of a block.
 */
public interface GroupIterator {
    boolean hasNext();

    /**
     * Returns the following group; check hasNext first.
     */
    Group next();
}
