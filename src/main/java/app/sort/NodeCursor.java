package app.sort;

import core.base.GraphNode;

/**
 * Walks the nodes of a sort graph.
 */
public interface NodeCursor {
    boolean ok();

    GraphNode node();

    void next();
}
