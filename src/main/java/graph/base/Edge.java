/*
 * Holds one directed edge with its two ends and its links in the out-edge list of its source and
 * the in-edge list of its target; Graph and Node keep these package fields up to date.
 */
package graph.base;

/**
 * A directed edge from its source to its target.
 */
public class Edge implements Element, GraphEdge {
    Graph graph;
    /**
     * Position in the graph's edge list; Graph renumbers the later edges when one is removed, so
     * this value can change.
     */
    int index;
    Node source;
    Node target;
    /**
     * Neighbours in the target's in-edge list and the source's out-edge list, set and cleared by
     * Node's link and unlink methods.
     */
    Edge prevIn;
    Edge nextIn;
    Edge prevOut;
    Edge nextOut;

    protected Edge(Graph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    /**
     * Returns the graph that holds this edge, or null while it is removed.
     */
    public Graph graph() {
        return graph;
    }

    public int index() {
        return index;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    /**
     * Any node other than the source gets the source back, even one that is not an end of this
     * edge.
     */
    public Node opposite(Node node) {
        return node == source ? target : source;
    }

    public Edge nextInEdge() {
        return nextIn;
    }

    public Edge nextOutEdge() {
        return nextOut;
    }

    public String toString() {
        return source + "->" + target;
    }

    public int slot() {
        return index();
    }

    public Node getTarget() {
        return target();
    }

    public Node getFrom() {
        return source();
    }

    public Node getTo() {
        return target();
    }

    public int getIndex() {
        return index();
    }

    public Node getSource() {
        return source();
    }
}
