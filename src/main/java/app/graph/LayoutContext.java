package app.graph;

import graph.base.Edge;
import graph.base.Node;
import graph.layout.LayoutGraph;

/**
 * The laid out graph that chains are built on. An edge runs along axis 0 when its ends share the
 * y of their centres, and along axis 1 when they share the x.
 */
public class LayoutContext extends app.layout.LayoutContext {
    public LayoutContext(LayoutGraph graph) {
        super(graph);
    }

    // the part of the node's width before its centre, rounded up
    public int leadingSize(Node node) {
        // trailingSize subtracts this from the width, so the two sizes together cover the whole
        // width.
        return (int) Math.ceil(getGraph().getWidth(node) / 2);
    }

    // the rest of the node's width
    public int trailingSize(Node node) {
        return (int) Math.ceil(getGraph().getWidth(node) - leadingSize(node));
    }

    public boolean runsAlong(Edge edge, int axis) {
        LayoutGraph graph = getGraph();
        // Any axis but 0, negative values included, is treated as axis 1.
        if (axis == 0) {
            // Centres are compared exactly; a difference of any fraction means the edge does not
            // run along this axis.
            return graph.getCenterY(edge.source()) == graph.getCenterY(edge.target());
        }
        return graph.getCenterX(edge.source()) == graph.getCenterX(edge.target());
    }
}
