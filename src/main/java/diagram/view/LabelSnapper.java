/*
 * Snaps a node-resize drag to sizes and lines. initialize records the drag's start point, copies
 * the bounds of each node being resized, and collects the widths and heights of every other node
 * in the view's graph. On each drag, snapResize turns the pointer's movement since that start into
 * new edges and sizes for each resized node. It gathers weighted candidates for matching another
 * node's width or height, or for edges near a snap line, and chooses among them with
 * chooseSnapResult. initialize must run first, because snapResize reads the collections and start
 * point that it fills.
 */
package diagram.view;

import diagram.geom.Extent;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class LabelSnapper extends BatchAdapter {
    /**
     * The nodes being resized, set by initialize; each one is looked up in nodeBounds to get its
     * bounds at the start of the drag.
     */
    private Collection resizedNodes;
    /**
     * Lines the edges may snap to, read as SnapLine; a kind of 1 is tested against x values, and
     * any other kind against y values.
     */
    private List snapLines;

    /**
     * Snaps the dragged point of a resize handle to matching sizes and to nearby snap lines.
     */
    public Position snapResize(Position point, byte side, boolean allowStraightThrough, boolean allowAnyAngle) {
        Position start = getStartPoint();
        resetSnapState();
        // With no widths recorded for other nodes, the point comes back unchanged and no lines are
        // tested, even if snap lines exist.
        if (widthSizes.count() == 0) {
            return point;
        }
        // Handles 0, 2, 3 and 5 are the ones whose switch entries change both width and height, so
        // this flag skips snapping for those handles only.
        if (allowStraightThrough) {
            switch (side) {
                case 0:
                case 2:
                case 3:
                case 5:
                    return point;
                default:
                    break;
            }
        }
        // Both deltas are measured from the drag's start point, not from the last event, so the
        // snapshot bounds plus these deltas give the current shape.
        double deltaX = point.x - start.x;
        double deltaY = point.y - start.y;

        // Per handle: how the drag changes width and height, and how far each edge moves.
        double heightFactor;
        double widthFactor;
        double leftFactor;
        double topFactor;
        double rightFactor;
        double bottomFactor;
        // For example, handle 7 with deltaX 5 gives widthChange 5 and xShift 0, so the right edge
        // moves by 5. The default case sets every factor to zero, so nothing can snap.
        switch (side) {
            case 0:
                heightFactor = -1.0;
                widthFactor = -1.0;
                leftFactor = 1.0;
                topFactor = 1.0;
                rightFactor = allowAnyAngle ? -1.0 : 0.0;
                bottomFactor = allowAnyAngle ? -1.0 : 0.0;
                break;
            case 1:
                heightFactor = -1.0;
                widthFactor = 0.0;
                leftFactor = 0.0;
                topFactor = 1.0;
                rightFactor = 0.0;
                bottomFactor = allowAnyAngle ? -1.0 : 0.0;
                break;
            case 2:
                heightFactor = -1.0;
                widthFactor = 1.0;
                leftFactor = allowAnyAngle ? -1.0 : 0.0;
                topFactor = 1.0;
                rightFactor = 1.0;
                bottomFactor = allowAnyAngle ? -1.0 : 0.0;
                break;
            case 3:
                heightFactor = 1.0;
                widthFactor = -1.0;
                leftFactor = 1.0;
                topFactor = allowAnyAngle ? -1.0 : 0.0;
                rightFactor = allowAnyAngle ? -1.0 : 0.0;
                bottomFactor = 1.0;
                break;
            case 4:
                heightFactor = 1.0;
                widthFactor = 0.0;
                leftFactor = 0.0;
                topFactor = allowAnyAngle ? -1.0 : 0.0;
                rightFactor = 0.0;
                bottomFactor = 1.0;
                break;
            case 5:
                heightFactor = 1.0;
                widthFactor = 1.0;
                leftFactor = allowAnyAngle ? -1.0 : 0.0;
                topFactor = allowAnyAngle ? -1.0 : 0.0;
                rightFactor = 1.0;
                bottomFactor = 1.0;
                break;
            case 6:
                heightFactor = 0.0;
                widthFactor = -1.0;
                leftFactor = 1.0;
                topFactor = 0.0;
                rightFactor = allowAnyAngle ? -1.0 : 0.0;
                bottomFactor = 0.0;
                break;
            case 7:
                heightFactor = 0.0;
                widthFactor = 1.0;
                leftFactor = allowAnyAngle ? -1.0 : 0.0;
                topFactor = 0.0;
                rightFactor = 1.0;
                bottomFactor = 0.0;
                break;
            default:
                heightFactor = 0.0;
                widthFactor = 0.0;
                topFactor = 0.0;
                leftFactor = 0.0;
                bottomFactor = 0.0;
                rightFactor = 0.0;
                break;
        }
        // With allowAnyAngle set, the opposite edge gets factor -1 and mirrors the move. The size
        // then changes twice as fast: on handle 7, deltaX 5 moves left by -5, right by +5, and
        // width grows by 10.
        if (allowAnyAngle) {
            widthFactor *= 2.0;
            heightFactor *= 2.0;
        }
        double widthChange = deltaX * widthFactor;
        double heightChange = deltaY * heightFactor;
        double xShift = leftFactor * deltaX;
        double yShift = topFactor * deltaY;
        List list = new ArrayList<>(5);
        // The distance is in screen units, so it is turned into graph units: 8 at zoom 2 allows 4
        // units.
        double snapDistance = getSnapDistance() / getView().getZoom();

        for (Iterator i = resizedNodes.iterator(); i.hasNext();) {
            Node node = (Node) i.next();
            Rectangle2D.Double bounds;
            // Nodes with no stored bounds, or whose lookup throws, are skipped and give no
            // candidates.
            try {
                bounds = nodeBounds.get(node);
                if (bounds == null) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            double left = bounds.getX() + xShift;
            double newWidth = bounds.width + widthChange;
            double right = left + newWidth;
            double top = bounds.getY() + yShift;
            double newHeight = bounds.height + heightChange;
            double bottom = top + newHeight;

            SizeConstraints sizeConstraintProvider = getView()
                    .getGraph2D()
                    .getRealizer(node)
                    .getSizeConstraintProvider();
            if (sizeConstraintProvider != null) {
                Extent minimum = sizeConstraintProvider.getMinimumSize();
                if (minimum != null) {
                    // If the new width is within snap distance of the minimum, width snapping is
                    // turned off by zeroing its factors, so no width or x-edge candidate is made.
                    // The same goes for height, and for the maximum checks below.
                    if (newWidth - snapDistance < minimum.width) {
                        rightFactor = 0.0;
                        leftFactor = 0.0;
                        widthFactor = 0.0;
                    }
                    if (newHeight - snapDistance < minimum.height) {
                        bottomFactor = 0.0;
                        topFactor = 0.0;
                        heightFactor = 0.0;
                    }
                }
                Extent maximum = sizeConstraintProvider.getMaximumSize();
                if (maximum != null) {
                    if (newWidth + snapDistance > maximum.width) {
                        rightFactor = 0.0;
                        leftFactor = 0.0;
                        widthFactor = 0.0;
                    }
                    if (newHeight + snapDistance > maximum.height) {
                        bottomFactor = 0.0;
                        topFactor = 0.0;
                        heightFactor = 0.0;
                    }
                }
            }

            if (widthFactor != 0.0) {
                // The reciprocal factor, of magnitude 1 or 0.5 and signed by the handle, tells how
                // far the pointer must move per unit of size change. A candidate is kept only if
                // its weight is positive.
                SnapResult candidate = createSizeCandidate(node, 1.0 / widthFactor, newWidth, widthSizes, point.x, true);
                if (candidate.getWeight() > 0.0) {
                    list.add(candidate);
                }
            }
            if (heightFactor != 0.0) {
                SnapResult candidate = createSizeCandidate(node, 1.0 / heightFactor, newHeight, heightSizes, point.y, false);
                if (candidate.getWeight() > 0.0) {
                    list.add(candidate);
                }
            }

            for (Iterator j = snapLines.iterator(); j.hasNext();) {
                SnapLine line = (SnapLine) j.next();

                // Side 4 lines are compared with the left edge and side 8 lines with the right
                // edge. A line counts only if its range overlaps the node's vertical extent.
                if (line.getKind() == 1) {
                    if (line.getSide() == 4) {
                        if (leftFactor != 0.0 && line.getMinimum() < bottom && line.getMaximum() > top) {
                            double offset = line.getValue().x - left;
                            if (Math.abs(offset) < snapDistance) {
                                // The weight grows as the edge gets closer, so it is the snap
                                // distance minus the offset. For example, a line at x 103 with
                                // left at 100 gives offset 3. With a snap distance of 4 the weight
                                // is 1, and with leftFactor 1 the pointer x moves by 3.
                                list.add(SnapResult.create(snapDistance - Math.abs(offset), line, true,
                                        point.x + offset * leftFactor));
                            }
                        }
                        continue;
                    }
                    // The edge factor scales the offset back to pointer movement. With a mirrored
                    // edge (factor -1), the pointer moves the other way.
                    if (line.getSide() == 8 && rightFactor != 0.0
                            && line.getMinimum() < bottom && line.getMaximum() > top) {
                        double offset = line.getValue().x - right;
                        if (Math.abs(offset) < snapDistance) {
                            list.add(SnapResult.create(snapDistance - Math.abs(offset), line, true,
                                    point.x + offset * rightFactor));
                        }
                    }
                    continue;
                }

                // Horizontal-edge lines: side 1 is tested against the top edge and side 2 against
                // the bottom edge. A line counts only if its range overlaps the node's horizontal
                // extent.
                if (line.getSide() == 1) {
                    if (topFactor != 0.0 && line.getMinimum() < right && line.getMaximum() > left) {
                        double offset = line.getValue().y - top;
                        if (Math.abs(offset) < snapDistance) {
                            list.add(SnapResult.create(snapDistance - Math.abs(offset), line, false,
                                    point.y + offset * topFactor));
                        }
                    }
                    continue;
                }

                if (line.getSide() == 2) {
                    if (bottomFactor != 0.0 && line.getMinimum() < right && line.getMaximum() > left) {
                        double offset = line.getValue().y - bottom;
                        if (Math.abs(offset) < snapDistance) {
                            list.add(SnapResult.create(snapDistance - Math.abs(offset), line, false,
                                    point.y + offset * bottomFactor));
                        }
                    }
                }
            }
        }
        // All candidates from all resized nodes compete together, and the choice between them is
        // left to chooseSnapResult. With an empty list, that method gets only the raw point.
        return chooseSnapResult(list, point);
    }

    /**
     * Starts a resize of the nodes from the drag's start point: their bounds, and the sizes of the
     * other nodes to snap to, come from the graph of the view. Their sides snap to the lines.
     */
    public void initialize(Collection nodes, List lines, Position start) {
        // The collection is kept as given, so later changes to it show up in snapResize.
        resizedNodes = nodes;
        snapLines = lines;
        setStartPoint(start);
        // Every node is checked in a single pass through the graph. Each node either stores its
        // bounds as a resized node or adds its width and height as snap targets, never both.
        ViewGraph graph = getView().getGraph2D();
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            NodeRealizer r = graph.getRealizer(c.node());
            if (nodes.contains(c.node())) {
                // A new rectangle is copied now, so the snapshot keeps the size from the start of
                // the drag while the realizer changes.
                nodeBounds.put(c.node(), new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
            } else {
                widthSizes.add(r.getWidth());
                heightSizes.add(r.getHeight());
            }
        }
    }
}
