package graph.model;

/**
 * A vertex of a rooted tree: the edge from its parent, and the edges to its children in the
 * order they were made.
 */
public class Vertex {
    private Edge parent;
    private Edge first;
    private Edge last;

    public Edge parent() {
        return parent;
    }

    public Edge firstEdge() {
        return first;
    }

    /**
     * Appends at the tail so children keep creation order; the target's parent is overwritten, so
     * the latest edge to it wins.
     */
    void add(Edge edge) {
        if (last == null) {
            first = edge;
        } else {
            last.next = edge;
        }
        last = edge;
        edge.target().parent = edge;
    }
}
