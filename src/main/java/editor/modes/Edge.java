package editor.modes;

/**
 * An edge between the realizers of two nodes.
 */
public class Edge {
    private final NodeRealizer start;
    private final NodeRealizer end;

    /**
     * Start and end may be the same realizer, which makes the edge a self-loop.
     */
    public Edge(NodeRealizer start, NodeRealizer end) {
        this.start = start;
        this.end = end;
    }

    public NodeRealizer getStart() {
        return start;
    }

    public NodeRealizer getEnd() {
        return end;
    }
}
