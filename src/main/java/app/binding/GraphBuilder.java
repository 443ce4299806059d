package app.binding;

import graph.base.Node;

/**
 * Builds a graph from the elements added to it.
 */
interface GraphBuilder {
    /**
     * This is engine.graph.Graph, not the Graph of this package.
     */
    engine.graph.Graph getGraph();

    void add(Object element);

    void finish();

    void setRoot(Node root);

    Node toNode(Object element);
}
