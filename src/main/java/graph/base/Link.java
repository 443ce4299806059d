package graph.base;

/**
 * A connection from a source node to a target node of a graph, kept apart from the graph's edges.
 */
public class Link {
    /**
     * Final and never linked into the node lists, so it changes no degree and no index.
     */
    private final Graph graph;
    private final Node source;
    private final Node target;

    public Link(Graph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public Graph getGraph() {
        return graph;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }
}
