package app.sort;

import core.graph.Node3;

/**
 * Walks the items of a step.
 */
interface ItemCursor {
    boolean ok();

    Node3 current();

    void next();
}
