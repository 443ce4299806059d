package placement;

import graph.base.Graph;
import graph.base.Node;

/**
 * Called by a TreeArranger for each node before the trees are placed.
 */
public interface NodeHandler {
    void handle(Graph graph, Node node);
}
