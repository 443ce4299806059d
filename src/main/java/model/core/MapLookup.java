package model.core;

import app.pool.DiagramNode;
import app.pool.NodeIterator;

/**
 * A set of diagram nodes, the first of which stands for them.
 */
public interface MapLookup {
    int size();

    NodeIterator cursor();

    DiagramNode first();
}
