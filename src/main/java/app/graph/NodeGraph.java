/*
 * Maps each node to its constraints in a node map the graph creates; constraintOf casts whatever
 * is stored there to Constraints.
 */
package app.graph;

import app.Constraints;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;

/**
 * A graph whose nodes hold constraints.
 */
public class NodeGraph extends Graph {
    private final NodeMap constraints = createNodeMap();

    public NodeCursor cursor() {
        return nodes();
    }

    public Constraints constraintOf(Node node) {
        return (Constraints) constraints.get(node);
    }
}
