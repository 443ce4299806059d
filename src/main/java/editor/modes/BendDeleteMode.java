/*
 * Adds and snaps bends on edges in an editor mode. One routine gives a self-loop edge a path of
 * bends around its node, using the node bounds and a fixed offset. It then tidies the bends
 * through BendSupport. Another routine snaps a dragged point to the edge's reference point or to
 * guide lines. It changes the point in place and reports whether it moved on either axis.
 */
package editor.modes;

import java.awt.geom.Point2D;
import java.util.List;

public class BendDeleteMode extends BendModeBase {

    /**
     * Minimum gap between the node bounds and each bend placed around a self-loop. The computed
     * offsets are also floored at this value.
     */
    private static final int DEFAULT_INSERT_OFFSET = 15;

    /**
     * When set, removeBendAround always ends with BendSupport.insertDoubleBends on the realizer,
     * whether or not the flagged routing ran.
     */
    private boolean _insertDoubleBend;

    /**
     * Works only through the edge's realizer. Bends are appended in order, and each new bend's
     * position depends on the one before it, so the order of the appendBend calls gives the path.
     */
    private void removeBendAround(final Edge edge) {
        final int z = NodeRealizer.z;
        final Graph2D graph = this.getGraph2D();
        final EdgeRealizer realizer = graph.getRealizer(edge);
        // Edges whose realizer demands a minimum bend count are left untouched, and no double
        // bends are inserted for them.
        if (realizer.getMinBendCount() > 0) return;

        final NodeRealizer targetRealizer = realizer.getTargetRealizer();
        // Only flagged edges get the loop routing and adjustBends. A flagged edge that is not a
        // self-loop is only adjusted.
        if (this.isFlagged()) {
            routeLoop:
            {
                if (realizer.isSelfLoop()) {
                    final GraphPoint sourcePoint = this.getGraph2D().getSourcePoint(edge);
                    // With no bends, three are added. For a node at y 40 with source x 100 and
                    // right edge 150, they land at (100,25), (165,25) and (165, target y).
                    if (realizer.bendCount() == 0) {
                        // route the loop above the node and around its right side
                        final Bend first = realizer.appendBend(sourcePoint.x,
                                targetRealizer.getY() - DEFAULT_INSERT_OFFSET);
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
                                this.getGraph2D().getTargetPoint(edge).y);
                        // When z is 0 the block ends after the three bends. Otherwise control goes
                        // on to the one-bend check.
                        if (z == 0) {
                            break routeLoop;
                        }
                    }
                    if (realizer.bendCount() == 1) {
                        final Bend firstBend = realizer.firstBend();
                        final double dx = sourcePoint.x - firstBend.getX();
                        double dy = sourcePoint.y - firstBend.getY();
                        // With zero offset neither axis dominates, so the bend is moved 15 above
                        // the node first and dy is recomputed.
                        if ((dx == 0.0d) && (dy == 0.0d)) {
                            // bend lies on the source point, move it above the node
                            firstBend.setLocation(sourcePoint.x, targetRealizer.getY() - DEFAULT_INSERT_OFFSET);
                            // dy must be recomputed because the bend moved. With source (100,50)
                            // and node y 40, the bend goes to (100,25), so dy becomes 25 and the
                            // vertical path is chosen.
                            dy = sourcePoint.y - firstBend.getY();
                        }
                        // Ties go to the vertical path, because only a strictly larger horizontal
                        // distance picks the horizontal one.
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // horizontal bend-path
                            final double offset = Math.max(DEFAULT_INSERT_OFFSET,
                                    dx < 0.0d
                                    ? firstBend.getX() - (targetRealizer.getX() + targetRealizer.getWidth())
                                    : targetRealizer.getX() - firstBend.getX());
                            // For a node spanning x 100 to 150, a bend at x 180 and source x 120
                            // give dx = -60. The offset is max(15, 30) = 30, so the new bend sits
                            // 30 above the node top.
                            final Bend next = realizer.appendBend(firstBend.getX(),
                                    targetRealizer.getY() - Math.abs(offset));
                            if (next == null) {
                                break routeLoop;
                            }
                            realizer.appendBend(this.getGraph2D().getTargetPoint(edge).x,
                                    next.getY());
                            // When z is not 0, the vertical path's bends are appended after the
                            // horizontal ones as well.
                            if (z == 0) {
                                break routeLoop;
                            }
                        }
                        // vertical bend-path
                        final double offset = Math.max(DEFAULT_INSERT_OFFSET,
                                dy < 0.0d
                                ? firstBend.getY() - (targetRealizer.getY() + targetRealizer.getHeight())
                                : targetRealizer.getY() - firstBend.getY());
                        // The new bend sits left of the node by the offset, at the first bend's
                        // height. A second bend then drops to the target's y.
                        final Bend next = realizer.appendBend(targetRealizer.getX() - Math.abs(offset),
                                firstBend.getY());
                        if (next != null) {
                            realizer.appendBend(next.getX(),
                                    this.getGraph2D().getTargetPoint(edge).y);
                        }
                    }
                }
            }
            // Runs for every flagged edge, including when the labeled block was left early.
            BendSupport.adjustBends(realizer);
        }
        if (this._insertDoubleBend) {
            BendSupport.insertDoubleBends(realizer);
        }
    }

    /**
     * Compared against model distances multiplied by the view zoom in the reference-point test.
     * The guide test compares it without zoom. A value of zero or less turns off all snapping in
     * the free case.
     */
    private double snapDistance;
    private List xGuides;
    private List yGuides;
    private boolean snapToGuides;

    /**
     * Changes point in place. Returns true when at least one coordinate was snapped, or when the
     * locked anchor lookup returned a different object.
     */
    private boolean snapPoint(Point2D.Double point, EdgePath path, boolean isEnd) {
        int extendedSnap = Record.z;
        boolean snapped = false;
        // End points only reset the settings, and the method returns false.
        if (isEnd)
            getSettings().reset();
        else if (getSettings().isLocked()) {
            GridPoint old = new GridPoint(point.x, point.y);
            GridPoint anchor = getSettings().getAnchor(old);
            point.x = anchor.x;
            point.y = anchor.y;
            // This compares references, not coordinates.
            snapped = old != anchor;
        } else {
            if (snapDistance > 0.0) {
                if (!isLocked()) {
                    double x1, dx, y1, dy;
                    GridPoint start;

                    // reference point: the last bend, or the port where the edge starts
                    if (path.bendCount() > 0) {
                        // The reference point is normally the last bend. When extendedSnap is
                        // nonzero, the start port replaces it even when bends exist.
                        x1 = path.lastBend().getX();
                        y1 = path.lastBend().getY();
                        if (extendedSnap != 0) {
                            start = ((NodeShape) path.getEdge().getStart()).getPortLocation(path.getEdge());
                            x1 = start.x;
                            y1 = start.y;
                        }

                    } else {
                        start = ((NodeShape) path.getEdge().getStart()).getPortLocation(path.getEdge());
                        x1 = start.x;
                        y1 = start.y;
                    }

                    dx = Math.abs(point.x - x1);
                    dy = Math.abs(point.y - y1);
                    boolean lockedX = false;
                    boolean lockedY = false;

                    // Only the axis with the smaller offset is tested, so a nearly vertical drag
                    // snaps x. With zoom 2 and snapDistance 10, a dx of 3 gives 6, which is less
                    // than 10, so x takes the reference x.
                    if (dx < dy) {
                        if (dx * view.getZoom() < snapDistance) {
                            point.x = x1;
                            lockedX = true;
                            // When extendedSnap is nonzero, y may also snap once x has, which pins
                            // the point to the reference.
                            if (extendedSnap != 0)
                                if (dy * view.getZoom() < snapDistance) {
                                    point.y = y1;
                                    lockedY = true;
                                }
                        }
                    } else {
                        if (dy * view.getZoom() < snapDistance) {
                            point.y = y1;
                            lockedY = true;
                        }
                    }

                    // Guides are tried only for axes the reference test left free.
                    if (snapToGuides) {
                        if (lockedX == false) {
                            Record nearest = nearestGuide(point.x, xGuides);
                            if (nearest != null) {
                                if (Math.abs(nearest.getCenterX() - point.x) < snapDistance) {
                                    point.x = nearest.getCenterX();
                                    lockedX = true;
                                }
                            }
                        }
                        if (lockedY == false) {
                            Record nearest = nearestYGuide(point.y, yGuides);
                            if (nearest != null) {
                                if (Math.abs(nearest.getCenterY() - point.y) < snapDistance) {
                                    point.y = nearest.getCenterY();
                                    lockedY = true;
                                }
                            }
                        }

                    }

                    // True when either axis was snapped.
                    snapped = !(lockedX == false && lockedY == false);
                }
            }
        }
        return snapped;
    }
}
