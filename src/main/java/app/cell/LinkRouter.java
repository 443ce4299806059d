package app.cell;

import app.graph.Cell;
import app.graph.Link;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.NodeLayout;

/**
 * Routes the links from a cell to its children.
 */
public class LinkRouter {

    /**
     * A point that links pass through: u is taken from the source's centre, v as it is.
     */
    public static class Anchor {
        private final Position position;

        public Anchor(Position position) {
            this.position = position;
        }
    }

    /**
     * The route of one link. Ends 0 meet the node at its centre, ends 1 at its side on the
     * placement axis that faces the other node. With an anchor, the link bends at the anchor's
     * height below its source and again below its target; without one it is straight.
     */
    public static class Route {
        private final CellGraph graph;
        private final Transform transform;
        private final Link link;
        private final Cell target;
        private Anchor anchor;
        private int start;
        private int end;

        Route(CellGraph graph, Transform transform, Link link, Outline targetOutline) {
            this.graph = graph;
            this.transform = transform;
            this.link = link;
            // Keeps only the target outline's root; the outline itself is not held.
            this.target = targetOutline.getRoot();
        }

        public void setAnchor(Anchor anchor) {
            this.anchor = anchor;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void apply() {
            NodeLayout from = graph.getLayout(link.getSource());
            NodeLayout to = graph.getLayout(target);
            EdgeLayout path = graph.getLinkLayout(link);
            // Cleared first, so applying again replaces the bends rather than adding more.
            path.clearPoints();
            // With ends 1 and boxes 40 long, the source point is (0, 20) and the target point (0,
            // -20), before transposing.
            path.setSourcePoint(start == 1 ? point(0.0, along(from) / 2) : Point.ORIGIN);
            path.setTargetPoint(end == 1 ? point(0.0, -along(to) / 2) : Point.ORIGIN);
            if (anchor != null) {
                double v = anchor.position.v;
                // First bend at the source centre plus u, second at the target centre; both at
                // height v.
                addBend(path, centre(from) + anchor.position.u, v);
                addBend(path, centre(to), v);
            }
        }

        private double centre(NodeLayout box) {
            // Centre across the placement axis: x when upright, y when transposed.
            return transform.transposed ? box.getY() + box.getHeight() / 2
                    : box.getX() + box.getWidth() / 2;
        }

        private double along(NodeLayout box) {
            return transform.transposed ? box.getWidth() : box.getHeight();
        }

        private Point point(double u, double v) {
            // When transposed, u becomes y and v becomes x.
            return transform.transposed ? new Point(v, u) : new Point(u, v);
        }

        private void addBend(EdgeLayout path, double u, double v) {
            Point bend = point(u, v);
            path.addPoint(bend.getX(), bend.getY());
        }
    }
}
