package routing;

import java.util.ArrayList;
import java.util.List;

import app.stage.LayoutStage;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.PointList;
import graph.geom.Point;
import graph.geom.Rect;
import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * Routes edges around the nodes they pass, keeping the minimal node distance from every node but
 * their own ends. With bends, an edge that runs into a node goes round one of the corners of the
 * node's box grown by the distance; without bends, edges run straight from centre to centre.
 */
public class ConnectionManager implements Layouter {
    /**
     * Key of a data provider that tells which edges to route; without one, all edges are routed.
     */
    public static final Object SELECTION_KEY = "ConnectionManager.SELECTION_KEY";

    private static final int DETOURS = 4;

    private double minimalNodeDistance = 10.0;
    private boolean usingBends = true;
    private boolean routingAll;

    public double getMinimalNodeDistance() {
        return minimalNodeDistance;
    }

    public void setMinimalNodeDistance(int minimalNodeDistance) {
        this.minimalNodeDistance = minimalNodeDistance;
    }

    public boolean useBends() {
        return usingBends;
    }

    public void setUsingBends(boolean usingBends) {
        this.usingBends = usingBends;
    }

    /**
     * Whether all edges are routed, or only those that come too close to a node.
     */
    public boolean isRoutingAll() {
        return routingAll;
    }

    public void setRoutingAll(boolean routingAll) {
        this.routingAll = routingAll;
    }

    /**
     * A stage that grows every node by the minimal node distance on each side while its core runs,
     * so that a core that keeps nodes apart leaves room for the edges between them.
     */
    public LayoutStage createStage() {
        return new LayoutStage() {
            public void doLayout(LayoutGraph graph) {
                grow(graph, minimalNodeDistance);
                try {
                    doLayoutCore(graph);
                } finally {
                    grow(graph, -minimalNodeDistance);
                }
            }
        };
    }

    private static void grow(LayoutGraph graph, double d) {
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            Node node = c.node();
            graph.setLocation(node, graph.getX(node) - d, graph.getY(node) - d);
            graph.setSize(node, graph.getWidth(node) + 2 * d, graph.getHeight(node) + 2 * d);
        }
    }

    public void doLayout(LayoutGraph graph) {
        DataProvider selection = graph.getDataProvider(SELECTION_KEY);
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge edge = c.edge();
            if (selection != null && !selection.getBool(edge)) {
                continue;
            }
            List<Rect> obstacles = obstacles(graph, edge);
            if (!routingAll && !hitsAny(path(graph, edge), obstacles)) {
                continue;
            }
            Point s = graph.getCenter(edge.source());
            Point t = graph.getCenter(edge.target());
            PointList bends = new PointList();
            if (usingBends) {
                route(s, t, obstacles, bends, DETOURS);
            }
            graph.setSourcePointRel(edge, Point.ORIGIN);
            graph.setTargetPointRel(edge, Point.ORIGIN);
            graph.setPoints(edge, bends);
        }
    }

    private List<Rect> obstacles(LayoutGraph graph, Edge edge) {
        List<Rect> boxes = new ArrayList<>();
        double d = minimalNodeDistance;
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            Node node = c.node();
            if (node != edge.source() && node != edge.target()) {
                boxes.add(new Rect(graph.getX(node) - d, graph.getY(node) - d,
                        graph.getWidth(node) + 2 * d, graph.getHeight(node) + 2 * d));
            }
        }
        return boxes;
    }

    private static List<Point> path(LayoutGraph graph, Edge edge) {
        List<Point> points = new ArrayList<>();
        points.add(graph.getSourcePointAbs(edge));
        points.addAll(graph.getPoints(edge));
        points.add(graph.getTargetPointAbs(edge));
        return points;
    }

    private static boolean hitsAny(List<Point> path, List<Rect> boxes) {
        for (int i = 0; i + 1 < path.size(); i++) {
            if (firstHit(path.get(i), path.get(i + 1), boxes) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the bends of a way from p to q round the boxes, going by the corner of the first box
     * hit that makes the way shortest, with at most the given number of nested detours.
     */
    private static void route(Point p, Point q, List<Rect> boxes, PointList bends, int detours) {
        Rect hit = firstHit(p, q, boxes);
        if (hit == null || detours == 0) {
            return;
        }
        Point best = null;
        double shortest = Double.MAX_VALUE;
        double x0 = hit.getX() - 1, y0 = hit.getY() - 1;
        double x1 = hit.getX() + hit.getWidth() + 1, y1 = hit.getY() + hit.getHeight() + 1;
        for (Point corner : new Point[] {new Point(x0, y0), new Point(x1, y0), new Point(x0, y1), new Point(x1, y1)}) {
            if (corner.equals(p) || corner.equals(q) || inside(corner, boxes)) {
                continue;
            }
            double length = distance(p, corner) + distance(corner, q);
            if (length < shortest) {
                shortest = length;
                best = corner;
            }
        }
        if (best == null) {
            return;
        }
        route(p, best, boxes, bends, detours - 1);
        bends.add(best);
        route(best, q, boxes, bends, detours - 1);
    }

    private static Rect firstHit(Point p, Point q, List<Rect> boxes) {
        Rect first = null;
        double nearest = Double.MAX_VALUE;
        for (Rect box : boxes) {
            double t = entry(p, q, box);
            if (t < nearest) {
                nearest = t;
                first = box;
            }
        }
        return first;
    }

    /**
     * Returns where, as a fraction of the way from p to q, the segment enters the box's inside, or
     * MAX_VALUE when it does not.
     */
    private static double entry(Point p, Point q, Rect box) {
        double t0 = 0.0;
        double t1 = 1.0;
        double dx = q.getX() - p.getX();
        double dy = q.getY() - p.getY();
        double[] ds = {-dx, dx, -dy, dy};
        double[] gaps = {p.getX() - box.getX(), box.getX() + box.getWidth() - p.getX(),
                p.getY() - box.getY(), box.getY() + box.getHeight() - p.getY()};
        for (int i = 0; i < 4; i++) {
            if (ds[i] == 0) {
                if (gaps[i] <= 0) {
                    return Double.MAX_VALUE;
                }
            } else {
                double t = gaps[i] / ds[i];
                if (ds[i] < 0) {
                    t0 = Math.max(t0, t);
                } else {
                    t1 = Math.min(t1, t);
                }
            }
        }
        return t0 < t1 ? t0 : Double.MAX_VALUE;
    }

    private static boolean inside(Point p, List<Rect> boxes) {
        for (Rect box : boxes) {
            if (p.getX() > box.getX() && p.getX() < box.getX() + box.getWidth()
                    && p.getY() > box.getY() && p.getY() < box.getY() + box.getHeight()) {
                return true;
            }
        }
        return false;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
    }
}
