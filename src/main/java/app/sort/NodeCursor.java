package app.sort;

import core.base.GraphNode;

/**
 * Walks the nodes of a sort graph.
 */
public interface NodeCursor {
    boolean ok();

    GraphNode node();

    void next();

    // Path walks read the same cursor as hasNext, current and advance.
    default boolean hasNext() {
        return ok();
    }

    /**
     * Gives node() typed as Object, so path walks must cast it.
     */
    default Object current() {
        return node();
    }

    default void advance() {
        next();
    }
}
