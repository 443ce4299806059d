package app.sort.dedupe;

import core.graph.Node;

// What a node table knows of a node: its kind and the node it points at.
interface NodeRef {
    /**
     * A kind of 0 marks a node the table does not know.
     */
    int kind();

    Node target();
}
