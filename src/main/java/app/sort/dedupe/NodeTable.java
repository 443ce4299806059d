package app.sort.dedupe;

import core.graph.Node;

/**
 * Callers test the kind of the reference instead of checking for null.
 */
interface NodeTable {
    // Never null: a node the table does not know gives a reference of kind 0.
    NodeRef lookup(Node node);
}
