package editor.modes;

import java.util.ArrayList;
import java.util.List;

/**
 * How an edge is drawn: its end nodes' realizers and its bends.
 */
public class EdgeRealizer {
    private final NodeRealizer sourceRealizer;
    private final NodeRealizer targetRealizer;
    private final List<Bend> bends = new ArrayList<>();
    private int minBendCount;

    public EdgeRealizer(NodeRealizer sourceRealizer, NodeRealizer targetRealizer) {
        this.sourceRealizer = sourceRealizer;
        this.targetRealizer = targetRealizer;
    }

    /**
     * Returns the bends the edge must keep; an edge that needs some is not re-routed.
     */
    public int getMinBendCount() {
        return minBendCount;
    }

    public NodeRealizer getTargetRealizer() {
        return targetRealizer;
    }

    public boolean isSelfLoop() {
        // Compares identity, so two realizers with equal boxes still count as two ends.
        return sourceRealizer == targetRealizer;
    }

    public int bendCount() {
        return bends.size();
    }

    /**
     * Returns the stored bend, so moving it moves the edge's bend.
     */
    public Bend appendBend(double x, double y) {
        Bend bend = new Bend(x, y);
        bends.add(bend);
        return bend;
    }

    public Bend firstBend() {
        return bends.isEmpty() ? null : bends.get(0);
    }

    /**
     * Hands out the live list; BendSupport edits it in place.
     */
    List<Bend> bends() {
        return bends;
    }
}
