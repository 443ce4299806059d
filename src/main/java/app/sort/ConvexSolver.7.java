package app.sort;

class ConvexSolver {

    private double offset = 0.0;

    /**
     * Copies the nodes of {@code points} into a new list, shifting the offset of every node whose flag
     * equals {@code upperHull} by its y plus height, then folds each node whose offset does not exceed
     * the offset of the last kept node into the entry before it.
     */
    private static LinkedNodeList buildHull(LinkedNodeList points, boolean upperHull) {
        // Read once, so both passes take the same branch for the whole call.
        boolean shortCircuit = RuntimeFlags.shortCircuit;
        LinkedNodeList hull = new LinkedNodeList();
        NodeCell pointPairs = points.prepare();
        Node3 p1 = (Node3) pointPairs.first();
        Node3 prevPoint;
        // The first node has no predecessor, so a matching flag lowers its offset by y plus h;
        // offset 10, y 2, h 3 gives 7.
        hull.add(prevPoint = new Node3(p1.offset
                - (upperHull == p1.flag
                ? p1.y + p1.h
                : 0.0),
                p1.x,
                p1.y,
                p1.h,
                p1.flag));
        Node3 p2 = null;
        int comp = 0;
        int state;
        // first pass: copy every node with its shifted offset
        while (true) {
            if (pointPairs != null) {
                p2 = (Node3) pointPairs.first();
                double x2 = p2.x;
                double x1 = prevPoint.x;
                // Equal x counts as not falling, so the direction below is -1 for it.
                comp = x2 < x1 ? -1 : x2 == x1 ? 0 : 1;
                if (shortCircuit) {
                    state = 1;
                    break;
                }
                int direction = comp < 0 ? 1 : -1;
                // Direction is +1 when x falls, else -1; y 2, own h 1 and previous h 4 give +6 or
                // -6.
                double shift = upperHull == p2.flag
                        ? direction * (p2.y + Math.max(p2.h, prevPoint.h))
                        : 0.0;
                hull.add(prevPoint = new Node3(p2.offset + shift,
                        p2.x,
                        p2.y,
                        p2.h,
                        p2.flag));
                pointPairs = pointPairs.next();
                if (!shortCircuit) {
                    continue;
                }
            }
            // Start over from the copy's head so merging compares shifted offsets, not input ones.
            NodeCell hullCells = hull.prepare();
            prevPoint = (Node3) hullCells.first();
            pointPairs = hullCells.next();
            state = 0;
            break;
        }
        // second pass: merge nodes whose offset does not grow past the last kept one
        while (true) {
            if (state != 0) {
                // For offsets 5, 3, 7 the 3 folds into the 5 entry, which keeps offset 5 and takes
                // the larger y and h; 7 is kept and becomes the new bound.
                if (comp <= 0) {
                    pointPairs.previous().set(new Node3(prevPoint.offset,
                            p2.x,
                            Math.max(prevPoint.y, p2.y),
                            Math.max(prevPoint.h, p2.h),
                            p2.flag));
                    hull.remove(pointPairs);
                    if (shortCircuit) {
                        prevPoint = p2;
                    }
                } else {
                    prevPoint = p2;
                }
                pointPairs = pointPairs.next();
                if (!shortCircuit) {
                    state = 0;
                    continue;
                }
            } else if (pointPairs != null) {
                p2 = (Node3) pointPairs.first();
                double offset2 = p2.offset;
                double offset1 = prevPoint.offset;
                comp = offset2 < offset1
                        ? -1
                        : offset2 == offset1
                        ? 0 : 1;
                state = 1;
                continue;
            }
            return hull;
        }
    }
}
