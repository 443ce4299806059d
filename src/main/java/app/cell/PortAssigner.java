package app.cell;

import graph.base.Node;
import graph.layout.LayoutGraph;

/**
 * Sets the ports of the edges at a node.
 */
public interface PortAssigner {
    void update(LayoutGraph graph, Node node);
}
