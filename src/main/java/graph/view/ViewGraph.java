package graph.view;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.Node;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;

/**
 * A graph whose nodes and edges carry realizers: a node's realizer is its box, an edge's view is
 * its path with its labels. The layout of an element is its realizer, so both read the same values.
 */
public class ViewGraph extends LayoutGraph {
    private final Map<Node, NodeRealizer> nodeRealizers = new HashMap<>();
    private final Map<Edge, EdgeView> edgeViews = new HashMap<>();
    private final NodeRealizer defaultNodeRealizer = new NodeRealizer();

    /**
     * Returns the template that new nodes copy their realizer from.
     */
    public NodeRealizer getDefaultNodeRealizer() {
        return defaultNodeRealizer;
    }

    public NodeRealizer getRealizer(Node node) {
        return nodeRealizers.computeIfAbsent(node, n -> defaultNodeRealizer.createCopy());
    }

    public EdgeView getEdgeView(Edge edge) {
        return edgeViews.computeIfAbsent(edge, e -> new EdgeView(this, e));
    }

    public NodeLayout getLayout(Node node) {
        return getRealizer(node);
    }

    public EdgeLayout getLayout(Edge edge) {
        return getEdgeView(edge);
    }
}
