package editor.modes;

import java.util.List;

/**
 * The path of an edge being edited: the edge and its bends.
 */
public class EdgePath {
    private final Edge edge;
    private final EdgeRealizer realizer;

    public EdgePath(Edge edge, EdgeRealizer realizer) {
        this.edge = edge;
        this.realizer = realizer;
    }

    public Edge getEdge() {
        return edge;
    }

    public int bendCount() {
        return realizer.bendCount();
    }

    public Bend lastBend() {
        List<Bend> bends = realizer.bends();
        // Null for an edge with no bends; otherwise the stored bend itself, not a copy.
        return bends.isEmpty() ? null : bends.get(bends.size() - 1);
    }
}
