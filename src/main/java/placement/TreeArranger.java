package placement;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.geom.Border;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

/**
 * Places the trees of a layout graph with a placer, subtree by subtree from the leaves up. The
 * roots are the nodes without in-edges; the trees stand side by side.
 */
public class TreeArranger {
    /**
     * Bound to this arranger by prepare, which must run before apply.
     */
    private BasePlacer placer;
    private final List<NodeHandler> handlers = new ArrayList<>();
    /**
     * A node gets its entry only after its own placeSubtree returns.
     */
    private final Map<Node, Outline> outlines = new HashMap<>();
    private LayoutGraph graph;

    public void setPlacer(BasePlacer placer) {
        this.placer = placer;
    }

    public void addHandler(NodeHandler handler) {
        handlers.add(handler);
    }

    /**
     * Binds the placer to this arranger and drops the outlines of an earlier run.
     */
    public void prepare() {
        // Without this binding the placer's outline helpers have no arranger to call.
        placer.arranger = this;
        // Clearing keeps outlines from an earlier run from being returned in this one.
        outlines.clear();
    }

    /**
     * Hands each node to the handlers, then places the trees and moves the nodes to their places.
     * The graph must be a LayoutGraph.
     */
    public void apply(Graph graph) {
        // Throws ClassCastException for any other graph; the field serves createOutline and
        // setLocation.
        this.graph = (LayoutGraph) graph;
        // All handlers see every node before any tree is placed, so whatever they change is read
        // when the boxes are built.
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            for (NodeHandler handler : handlers) {
                handler.handle(graph, cursor.node());
            }
        }
        Border placed = null;
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            // Only roots start a tree; when every node has an in-edge, nothing is placed.
            if (cursor.node().inDegree() != 0) {
                continue;
            }
            Outline tree = place(cursor.node());
            // each further tree starts where the ones before end
            if (placed == null) {
                // The first tree stays where the placer put it, and its right border starts the
                // placed border.
                placed = tree.getBorder(1);
            } else {
                // Shifts the tree sideways only, by the negated distance from the placed right
                // border to its left border; y is kept.
                tree.move(-placed.distanceTo(tree.getBorder(3)), 0.0);
                // getBorder returns copies, so merging into placed leaves the tree's own border
                // unchanged.
                placed.merge(tree.getBorder(1));
            }
            // Written after the move, so each box's corner becomes its node's final location.
            for (Map.Entry<Node, Rectangle2D.Double> entry : tree.boxes.entrySet()) {
                this.graph.setLocation(entry.getKey(), entry.getValue().x, entry.getValue().y);
            }
        }
    }

    private Outline place(Node node) {
        // Children go first so that placeSubtree can read their outlines through getOutline.
        for (Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
            place(edge.target());
        }
        // Java evaluates the arguments first, so compute runs after the children are placed and
        // before placeSubtree.
        Outline outline = placer.placeSubtree(node, placer.compute(node));
        // Stored only after placeSubtree returns, so the node's own outline is null while it is
        // being placed.
        outlines.put(node, outline);
        return outline;
    }

    Outline createOutline(Node node) {
        // Reads the location and size as they stand now, after the handlers ran.
        return new Outline(node, graph.getX(node), graph.getY(node), graph.getWidth(node), graph.getHeight(node));
    }

    Outline getOutline(Node node) {
        return outlines.get(node);
    }

    /**
     * The boxes of a subtree with its left and right borders, and the connector where the edge
     * from the parent meets the subtree's root.
     */
    public static class Outline {
        /**
         * Kept in insertion order, so apply writes the locations in a repeatable order.
         */
        private final Map<Node, Rectangle2D.Double> boxes = new LinkedHashMap<>();
        private final Border left = new Border();
        private final Border right = new Border();
        private double connectorX;
        private double connectorY;
        private double endX;
        private double endY;

        Outline(Node node, double x, double y, double width, double height) {
            // Example: a 30 by 40 box at (10, 20) gives a left border at x 10 and a right border
            // at x 40, both over y 20 to 60, and a connector at (25, 20).
            boxes.put(node, new Rectangle2D.Double(x, y, width, height));
            left.add(y, y + height, x);
            right.add(y, y + height, x + width);
            // the connector starts and ends at the top centre
            setConnector(x + width / 2, y, x + width / 2, y);
        }

        public Rectangle2D getBounds() {
            // The constructor always adds a box, so the result is never null.
            Rectangle2D bounds = null;
            for (Rectangle2D.Double box : boxes.values()) {
                if (bounds == null) {
                    // Cloned so that growing the bounds leaves the stored box unchanged.
                    bounds = (Rectangle2D) box.clone();
                } else {
                    bounds.add(box);
                }
            }
            return bounds;
        }

        /**
         * The getters return only the start point; the end point just moves with the outline.
         */
        public void setConnector(double x1, double y1, double x2, double y2) {
            connectorX = x1;
            connectorY = y1;
            endX = x2;
            endY = y2;
        }

        public double getConnectorX() {
            return connectorX;
        }

        public double getConnectorY() {
            return connectorY;
        }

        /**
         * Returns a copy of the right border for side 1, of the left border for side 3.
         */
        public Border getBorder(int side) {
            if (side == 1) {
                // Copies let callers move or merge a border without changing this outline.
                return right.copy();
            }
            if (side == 3) {
                return left.copy();
            }
            // Only sides 1 and 3 have borders.
            throw new IllegalArgumentException("no border for side " + side);
        }

        public void move(double dx, double dy) {
            // Boxes change in place, so boxes shared through mergeWith move in every outline that
            // holds them.
            for (Rectangle2D.Double box : boxes.values()) {
                box.x += dx;
                box.y += dy;
            }
            left.move(dx, dy);
            right.move(dx, dy);
            connectorX += dx;
            connectorY += dy;
            endX += dx;
            endY += dy;
        }

        /**
         * Takes the other outline's boxes and borders into this one; the connector stays.
         */
        public void mergeWith(Outline other) {
            // putAll shares the other's box objects rather than copying them; a node in both keeps
            // the other's box.
            boxes.putAll(other.boxes);
            left.merge(other.left);
            right.merge(other.right);
        }
    }
}
