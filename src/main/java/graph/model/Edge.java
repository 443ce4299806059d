package graph.model;

/**
 * An edge from a vertex to one of its children.
 */
public class Edge {
    private final Vertex source;
    private final Vertex target;
    Edge next;

    public Edge(Vertex source, Vertex target) {
        this.source = source;
        this.target = target;
        // Registering with the source also sets the target's parent to this edge.
        source.add(this);
    }

    public Vertex source() {
        return source;
    }

    public Vertex target() {
        return target;
    }

    public Edge next() {
        return next;
    }
}
