package layouter;

import graph.base.DataProvider;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

/**
 * Moves nodes apart until no two boxes come closer than their distance on both axes. A node's
 * distance is read from the data provider under DISTANCE_KEY where there is one; a pair keeps the
 * larger of its two distances and the minimal distance.
 */
public class OverlapRemover implements Layouter {
    public static final Object DISTANCE_KEY = "OverlapRemover.DISTANCE_KEY";

    /**
     * The overlap criteria by number: move along the narrower side of the intersection box, along
     * the axis on which the centres lie further apart, or the shorter way out.
     */
    private static final String[] CRITERIA = {"INTERSECTION_BOX", "NODE_CENTER", "SHORTEST_MOVE"};
    /**
     * Caps the sweeps outside quick mode; an overlap may still be left after the last one.
     */
    private static final int PASSES = 100;

    private double minimalDistance = 10.0;
    private boolean quickMode;
    private boolean refineMode;
    /**
     * Starts at 0, the intersection-box criterion; in separate any value other than 0 and 1 acts
     * as the shortest move, while the name lookup covers 0 to 2 only.
     */
    private byte overlapCriterion;

    /**
     * Returns the minimal distance, the default for nodes without one of their own.
     */
    public double getMinimalDistance() {
        return minimalDistance;
    }

    public void setMinimalDistance(double minimalDistance) {
        this.minimalDistance = minimalDistance;
    }

    /**
     * Returns the name of the overlap criterion in use.
     */
    public String getOverlapCriterionName() {
        return CRITERIA[overlapCriterion];
    }

    public void setOverlapCriterion(byte overlapCriterion) {
        this.overlapCriterion = overlapCriterion;
    }

    /**
     * In quick mode one sweep over the pairs is made; otherwise sweeps repeat until nothing moves.
     */
    public void setQuickMode(boolean quickMode) {
        this.quickMode = quickMode;
    }

    /**
     * In refine mode both nodes of a pair move half the way; otherwise the later node moves alone.
     */
    public void setRefineMode(boolean refineMode) {
        this.refineMode = refineMode;
    }

    public void doLayout(LayoutGraph graph) {
        Node[] nodes = new Node[graph.nodeCount()];
        int n = 0;
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            nodes[n++] = c.node();
        }
        DataProvider distances = graph.getDataProvider(DISTANCE_KEY);
        int passes = quickMode ? 1 : PASSES;
        for (int pass = 0; pass < passes; pass++) {
            boolean moved = false;
            for (int i = 0; i < nodes.length; i++) {
                // Each unordered pair is checked once per pass; a later move can bring back an
                // overlap already cleared, hence repeated passes.
                for (int j = i + 1; j < nodes.length; j++) {
                    double d = minimalDistance;
                    if (distances != null) {
                        // A minimal distance of 10 and node distances of 4 and 15 give 15.
                        d = Math.max(d, Math.max(distances.getDouble(nodes[i]), distances.getDouble(nodes[j])));
                    }
                    moved |= separate(graph, nodes[i], nodes[j], d);
                }
            }
            // A pass without a move means every pair keeps its distance, so more passes would
            // change nothing.
            if (!moved) {
                return;
            }
        }
    }

    private boolean separate(LayoutGraph graph, Node a, Node b, double d) {
        double ax = graph.getX(a), ay = graph.getY(a), aw = graph.getWidth(a), ah = graph.getHeight(a);
        double bx = graph.getX(b), by = graph.getY(b), bw = graph.getWidth(b), bh = graph.getHeight(b);
        double dx = (bx + bw / 2) - (ax + aw / 2);
        double dy = (by + bh / 2) - (ay + ah / 2);
        // Equal centres count as b lying right of or below a.
        double signX = dx >= 0 ? 1 : -1;
        double signY = dy >= 0 ? 1 : -1;
        // how far b must move away from a on each axis to keep the distance there
        double needX = d - (dx >= 0 ? bx - (ax + aw) : ax - (bx + bw));
        double needY = d - (dy >= 0 ? by - (ay + ah) : ay - (by + bh));
        // Being clear on one axis is enough. Example: ax 0, aw 20, bx 25 and d 10 give needX = 10
        // - 5 = 5.
        if (needX <= 0 || needY <= 0) {
            return false;
        }
        boolean alongX;
        if (overlapCriterion == 0) {
            // Width or height is negative when the boxes are close but not overlapping; the
            // smaller value still picks the axis.
            double width = Math.min(ax + aw, bx + bw) - Math.max(ax, bx);
            double height = Math.min(ay + ah, by + bh) - Math.max(ay, by);
            alongX = width <= height;
        } else if (overlapCriterion == 1) {
            alongX = Math.abs(dx) >= Math.abs(dy);
        } else {
            alongX = needX <= needY;
        }
        // Only one axis moves, by just what that axis needs.
        double mx = alongX ? signX * needX : 0.0;
        double my = alongX ? 0.0 : signY * needY;
        if (refineMode) {
            // Half each keeps the pair's midpoint in place while opening the full gap.
            graph.setLocation(a, ax - mx / 2, ay - my / 2);
            graph.setLocation(b, bx + mx / 2, by + my / 2);
        } else {
            graph.setLocation(b, bx + mx, by + my);
        }
        return true;
    }
}
