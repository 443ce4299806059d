package editor.modes;

public class BendDeleteMode extends BendModeBase {

    private static final int DEFAULT_INSERT_OFFSET = 15;

    private boolean _insertDoubleBend;

    private void removeBendAround(final Edge bendOrNodeCenter) {
        final int z = NodeRealizer.z;
        final Graph2D graph = this.getGraph2D();
        final EdgeRealizer realizer = graph.getRealizer(bendOrNodeCenter);
        // An edge that needs a minimum number of bends is left completely unchanged.
        if (realizer.getMinBendCount() > 0) return;

        final NodeRealizer targetRealizer = realizer.getTargetRealizer();
        // Loop routing and adjustBends run only when flagged; double-bend insertion below runs
        // either way.
        if (this.isFlagged()) {
            // When appendBend returns null, break leaves this block, skipping the rest of the
            // routing, but adjustBends still runs.
            routeLoop:
            {
                if (realizer.isSelfLoop()) {
                    final GraphPoint sourcePoint = this.getGraph2D().getSourcePoint(bendOrNodeCenter);
                    if (realizer.bendCount() == 0) {
                        // route the loop above the node and around its right side
                        final Bend first = realizer.appendBend(sourcePoint.x,
                                targetRealizer.getY() - DEFAULT_INSERT_OFFSET);
                        // The second bend takes its Y from this bend, so routing cannot go on
                        // without it.
                        if (first == null) {
                            break routeLoop;
                        }
                        final Bend second = realizer.appendBend(targetRealizer.getX()
                                + targetRealizer.getWidth() + DEFAULT_INSERT_OFFSET,
                                first.getY());
                        if (second == null) {
                            break routeLoop;
                        }
                        realizer.appendBend(second.getX(),
                                this.getGraph2D().getTargetPoint(bendOrNodeCenter).y);
                        if (z == 0) {
                            break routeLoop;
                        }
                    }
                    // After the three bends above, the count is no longer 1, so this applies to
                    // loops that start with exactly one bend.
                    if (realizer.bendCount() == 1) {
                        final Bend firstBend = realizer.firstBend();
                        final double zx = sourcePoint.x - firstBend.getX();
                        double zy = sourcePoint.y - firstBend.getY();
                        // With zero offset neither axis dominates, so the bend is moved 15 above
                        // the node first and zy is recomputed.
                        if ((zx == 0.0d) && (zy == 0.0d)) {
                            // bend lies on the source point, move it above the node
                            firstBend.setLocation(sourcePoint.x, targetRealizer.getY() - DEFAULT_INSERT_OFFSET);
                            zy = sourcePoint.y - firstBend.getY();
                        }
                        // The larger offset picks the axis. The new bends sit at least 15 beyond
                        // the nearer node side: a bend at x=130 beside a right edge at 100 gives
                        // 30, and one at x=105 gives 15.
                        if (Math.abs(zx) > Math.abs(zy)) {
                            // horizontal bend-path
                            final double offset = Math.max(DEFAULT_INSERT_OFFSET,
                                    zx > 0.0d
                                    ? firstBend.getX() - (targetRealizer.getX() + targetRealizer.getWidth())
                                    : firstBend.getX() - targetRealizer.getX());
                            final Bend next = realizer.appendBend(firstBend.getX(),
                                    targetRealizer.getY() - Math.abs(offset));
                            if (next == null) {
                                break routeLoop;
                            }
                            realizer.appendBend(this.getGraph2D().getTargetPoint(bendOrNodeCenter).x,
                                    next.getY());
                            if (z == 0) {
                                break routeLoop;
                            }
                        }
                        // vertical bend-path
                        final double offset = Math.max(DEFAULT_INSERT_OFFSET,
                                zy > 0.0d
                                ? firstBend.getY() - (targetRealizer.getY() + targetRealizer.getHeight())
                                : firstBend.getY() - targetRealizer.getY());
                        final Bend next = realizer.appendBend(targetRealizer.getX() - Math.abs(offset),
                                firstBend.getY());
                        if (next != null) {
                            realizer.appendBend(next.getX(),
                                    this.getGraph2D().getTargetPoint(bendOrNodeCenter).y);
                        }
                    }
                }
            }
            BendSupport.adjustBends(realizer);
        }
        if (this._insertDoubleBend) {
            BendSupport.insertDoubleBends(realizer);
        }
    }
}
