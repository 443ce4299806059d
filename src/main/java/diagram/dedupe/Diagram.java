package diagram.dedupe;

import graph.base.Graph;
import java.util.HashMap;
import java.util.Map;

/**
 * The views of a graph's nodes and edges, and the labels of each, keyed by node or edge.
 */
public class Diagram {
    private final Graph graph;
    private final Map<Object, NodeView> nodeViews = new HashMap<>();
    private final Map<Object, NodeLabel[]> nodeLabels = new HashMap<>();
    private final Map<Object, EdgeView> edgeViews = new HashMap<>();
    private final Map<Object, EdgeLabel[]> edgeLabels = new HashMap<>();
    private int refreshCount;

    public Diagram(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * Returns the view of the node, made on first use.
     */
    public NodeView nodeViewFor(Object node) {
        // computeIfAbsent keeps one view per node; later calls get the same view.
        return nodeViews.computeIfAbsent(node, n -> new NodeView());
    }

    /**
     * Returns the view of the node, or null when it has none yet.
     */
    public NodeView nodeView(Object node) {
        return nodeViews.get(node);
    }

    public void setNodeLabels(Object node, NodeLabel... labels) {
        // The array is stored as given, so later changes to it show through.
        nodeLabels.put(node, labels);
    }

    /**
     * Returns the labels of the node, or null when none were set.
     */
    public NodeLabel[] nodeLabels(Object node) {
        return nodeLabels.get(node);
    }

    /**
     * Returns the labels of the node; none when none were set.
     */
    public NodeLabel[] nodeLabelsFor(Object node) {
        NodeLabel[] labels = nodeLabels.get(node);
        // A fresh empty array each time, so callers never get null.
        return labels == null ? new NodeLabel[0] : labels;
    }

    public EdgeView edgeViewFor(Object edge) {
        // Like nodeViewFor: made on first use, then the same view every time.
        return edgeViews.computeIfAbsent(edge, e -> new EdgeView());
    }

    public EdgeView edgeView(Object edge) {
        return edgeViews.get(edge);
    }

    public void setEdgeLabels(Object edge, EdgeLabel... labels) {
        edgeLabels.put(edge, labels);
    }

    public EdgeLabel[] edgeLabels(Object edge) {
        // Null when no labels were set; edgeLabelsFor gives an empty array instead.
        return edgeLabels.get(edge);
    }

    public EdgeLabel[] edgeLabelsFor(Object edge) {
        EdgeLabel[] labels = edgeLabels.get(edge);
        return labels == null ? new EdgeLabel[0] : labels;
    }

    /**
     * Marks the views as changed, to be shown again.
     */
    public void refresh() {
        // Each call adds one; nothing here resets the count.
        refreshCount++;
    }
}
