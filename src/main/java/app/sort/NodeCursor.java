package app.sort;

/**
 * Walks the entries of a path of nodes.
 */
public interface NodeCursor {
    boolean hasNext();

    Object current();

    void advance();
}
