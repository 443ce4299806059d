package graph.view;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.Node;
import graph.base.Record;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;

/**
 * A graph whose nodes and edges carry realizers: a node's realizer is its box, an edge's view is
 * its path with its labels. The layout of an element is its realizer, so both read the same values.
 */
public class ViewGraph extends LayoutGraph implements GraphView {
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
        // Made on first request as a copy of the template, so later changes to the template reach
        // only nodes not yet asked for.
        return nodeRealizers.computeIfAbsent(node, n -> defaultNodeRealizer.createCopy());
    }

    public EdgeView getEdgeView(Edge edge) {
        // An edge without a view gets one for this graph on first request.
        return edgeViews.computeIfAbsent(edge, e -> new EdgeView(this, e));
    }

    public NodeLayout getLayout(Node node) {
        return getRealizer(node);
    }

    public EdgeLayout getLayout(Edge edge) {
        return getEdgeView(edge);
    }

    private final EdgeRealizer defaultEdgeRealizer = new EdgeRealizer();

    /**
     * Returns the template that the readers copy edge realizers from.
     */
    public EdgeRealizer getDefaultEdgeRealizer() {
        return defaultEdgeRealizer;
    }

    public Node createNodeAt(double x, double y) {
        Node node = createNode();
        setLocation(node, x, y);
        return node;
    }

    public Node createRealizedNode(NodeRealizer realizer) {
        Node node = createNode();
        setRealizer(node, realizer);
        return node;
    }

    public void setRealizer(Node node, NodeRealizer realizer) {
        // Stored as given, not copied, replacing any realizer the node had before.
        nodeRealizers.put(node, realizer);
    }

    public void setRealizer(Edge edge, EdgeRealizer realizer) {
        // Binds the realizer to this graph and edge before it becomes the edge's view.
        realizer.bind(this, edge);
        edgeViews.put(edge, realizer);
    }

    // Every record of this graph is one of its nodes.
    public void setSize(Record node, double width, double height) {
        // A record that is not a Node fails with ClassCastException.
        setSize((Node) node, width, height);
    }

    public Edge createEdge(Record source, Record target) {
        return createEdge((Node) source, (Node) target);
    }

    public Edge createEdge(Record source, Record target, EdgeRealizer realizer) {
        // The edge exists before its realizer is bound to it.
        Edge edge = createEdge(source, target);
        setRealizer(edge, realizer);
        return edge;
    }
}
