package app.sort;

import geom.Polyline;
import geom.Polyline.Chain.Node3;

class ConvexSolver {

    /**
     * Starts at the most negative finite double, so any finite y compares above it.
     */
    private double bestY = -1.7976931348623157E308;
    /**
     * Left-tail segments use -lowerBound, which starts as -Double.MAX_VALUE.
     */
    private double lowerBound = Double.MAX_VALUE;
    private double baseOffset = 0.0;
    private int iterationLimit = 100;
    private double x;
    private double limit;

    private void solve() {
        // Read once so the whole solve runs in one mode even if the flag changes.
        boolean singlePass = Polyline.singlePass;

        // Handle Left Tail
        queue = new LinkedNodeList();
        // With no head, only the default left span from x to limit is built.
        boolean useDefaultLeft = head == null;
        if (head != null) {
            Node3 startNode = head.first();
            if (head.x(startNode) > x) {
                queue.add(new Segment(x, -lowerBound, 0.0, baseOffset, false));
            }
            Node3 curr = head.first();
            int cmp;
            while (true) {
                if (curr == null) {
                    Node3 lastNode = head.last();
                    double lastX = head.x(lastNode);
                    cmp = lastX < limit ? -1 : lastX == limit ? 0 : 1;
                    break;
                }
                double nodeY = head.y(curr);
                double nodeX = head.x(curr);
                // cmp is 1 only for +infinity, 0 at exactly MAX_VALUE, and -1 for any finite value
                // or NaN.
                cmp = nodeY > Double.MAX_VALUE ? 1 : nodeY == Double.MAX_VALUE ? 0 : -1;
                // In single-pass mode the first node's comparison decides the rest
                if (singlePass) {
                    // Leaves the loop before any node is unlinked.
                    break;
                }
                double segmentY;
                if (cmp == 0) {
                    segmentY = -lowerBound;
                    if (singlePass) {
                        segmentY = -nodeY;
                    }
                } else {
                    segmentY = -nodeY;
                }
                queue.unlink(new Segment(nodeX, segmentY, 0.0, baseOffset, false));
                curr = head.unlink(curr);
            }
            // A negative cmp also closes the queue with a segment at limit.
            if (cmp < 0) {
                queue.unlink(new Segment(limit, -lowerBound, 0.0, baseOffset, false));
                if (singlePass) {
                    useDefaultLeft = true;
                }
            }
        }
        if (useDefaultLeft) {
            queue.add(new Segment(x, -lowerBound, 0.0, baseOffset, false));
            queue.unlink(new Segment(limit, -lowerBound, 0.0, baseOffset, false));
        }

        // Handle Right Tail
        result = new LinkedNodeList();
        if (tail != null) {
            Node3 startNode = tail.first();
            if (tail.x(startNode) > x) {
                result.add(new Segment(x, this.bestY, 0.0, baseOffset, false));
            }
            Node3 curr = tail.first();
            int cmp;
            while (true) {
                if (curr == null) {
                    Node3 lastNode = tail.last();
                    double lastX = tail.x(lastNode);
                    cmp = lastX < limit ? -1 : lastX == limit ? 0 : 1;
                    break;
                }
                double nodeY = tail.y(curr);
                double nodeX = tail.x(curr);
                // Mirror of the left test: 1 for anything above -MAX_VALUE, 0 at it, and -1 for
                // -infinity or NaN.
                cmp = nodeY > -1.7976931348623157E308 ? 1 : nodeY == -1.7976931348623157E308 ? 0 : -1;
                if (singlePass) {
                    break;
                }
                double segmentY;
                if (cmp == 0) {
                    segmentY = this.bestY;
                    if (singlePass) {
                        segmentY = nodeY;
                    }
                } else {
                    segmentY = nodeY;
                }
                result.unlink(new Segment(nodeX, segmentY, 0.0, baseOffset, false));
                curr = tail.unlink(curr);
            }
            // Only a negative cmp in single-pass mode reaches the fallback span below; every other
            // case with a tail returns here.
            if (cmp < 0) {
                result.unlink(new Segment(limit, this.bestY, 0.0, baseOffset, true));
                if (!singlePass) {
                    return;
                }
            } else {
                return;
            }
        }
        // No right tail data: span the whole range at the best value
        result.add(new Segment(x, this.bestY, 0.0, baseOffset, true));
        result.unlink(new Segment(limit, this.bestY, 0.0, baseOffset, true));
    }

}
