package app.pool;

/**
 * Walks the nodes of a diagram.
 */
public interface NodeIterator {
    boolean valid();

    /**
     * Call only while valid() is true; next() then moves on.
     */
    DiagramNode node();

    void next();
}
