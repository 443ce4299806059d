package editor.modes;

import java.util.HashMap;
import java.util.Map;

/**
 * The graph a mode edits: the realizer of each edge, and where edges meet their nodes.
 */
public class Graph2D {
    private final Map<Edge, EdgeRealizer> realizers = new HashMap<>();

    /**
     * Returns the realizer of the edge, made on first use.
     */
    public EdgeRealizer getRealizer(Edge edge) {
        // One realizer per edge, kept for later calls; its ends are the edge's node realizers.
        return realizers.computeIfAbsent(edge, e -> new EdgeRealizer(e.getStart(), e.getEnd()));
    }

    public GraphPoint getSourcePoint(Edge edge) {
        // Each end asks its own node for the port, then copies it into a graph point.
        GridPoint port = edge.getStart().getPortLocation(edge);
        return new GraphPoint(port.x, port.y);
    }

    public GraphPoint getTargetPoint(Edge edge) {
        GridPoint port = edge.getEnd().getPortLocation(edge);
        return new GraphPoint(port.x, port.y);
    }
}
