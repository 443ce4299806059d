package editor.modes;

import java.awt.geom.Point2D;
import java.util.List;

public class BendDeleteMode extends EditorMode {
    private double snapDistance;
    private List xGuides;
    private List yGuides;
    private boolean snapToGuides;

    private boolean snapPoint(Point2D.Double point, EdgePath path, boolean isEnd) {
        int extendedSnap = Record.z;
        boolean snapped = false;
        // End points never snap; the settings are reset and false is returned.
        if (isEnd)
            getSettings().reset();
        else if (getSettings().isLocked()) {
            GridPoint old = new GridPoint(point.x, point.y);
            GridPoint anchor = getSettings().getAnchor(old);
            point.x = anchor.x;
            point.y = anchor.y;
            // Reference comparison: snapped is true whenever getAnchor returns an object other
            // than old, even with equal coordinates.
            snapped = old != anchor;
        } else {
            if (snapDistance > 0.0) {
                if (!isLocked()) {
                    double x1, x2, y1, y2;
                    GridPoint start;

                    // reference point: the last bend, or the port where the edge starts
                    if (path.bendCount() > 0) {
                        x1 = path.lastBend().getX();
                        y1 = path.lastBend().getY();
                        // With nonzero extendedSnap, the start port replaces the last bend as
                        // reference.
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

                    x2 = Math.abs(point.x - x1);
                    y2 = Math.abs(point.y - y1);
                    boolean lockedX = false;
                    boolean lockedY = false;

                    // Only the axis with the smaller offset can snap to the reference; on a tie, y
                    // is the one tested.
                    if (x2 < y2) {
                        // Offsets are scaled by zoom, so snapDistance is in screen units: at zoom
                        // 2, an offset of 3 counts as 6.
                        if (x2 * view.getZoom() < snapDistance) {
                            point.x = x1;
                            lockedX = true;
                            if (extendedSnap != 0)
                                if (y2 * view.getZoom() < snapDistance) {
                                    point.y = y1;
                                    lockedY = true;
                                }
                        }
                    } else {
                        if (y2 * view.getZoom() < snapDistance) {
                            point.y = y1;
                            lockedY = true;
                        }
                    }

                    if (snapToGuides) {
                        // Guides only move an axis the reference snap left free.
                        if (lockedX == false) {
                            Record r = nearestGuide(point.x, xGuides);
                            if (r != null) {
                                // This guide distance is not multiplied by zoom, unlike the
                                // reference check.
                                if (Math.abs(r.getCenterX() - point.x) < snapDistance) {
                                    point.x = r.getCenterX();
                                    lockedX = true;
                                }
                            }
                        }
                        if (lockedY == false) {
                            Record r = nearestYGuide(point.y, yGuides);
                            if (r != null) {
                                if (Math.abs(r.getCenterY() - point.y) < snapDistance) {
                                    point.y = r.getCenterY();
                                    lockedY = true;
                                }
                            }
                        }

                    }

                    snapped = !(lockedX == false && lockedY == false);
                }
            }
        }
        return snapped;
    }
}
