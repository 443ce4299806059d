/*
 * Adds to the base graph a box per node, a path per edge and per link, and a label list per node,
 * each kept in its own map. Map entries are made lazily: a layout getter called for a node or edge
 * without one creates a default, so those getters never return null. Edge end points are stored
 * relative to the centre of their end node, and the absolute getters and setters convert through
 * getCenter. Listeners hear of a node's creation after it happens and of its removal before it
 * happens.
 */
package graph.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.GraphNode;
import graph.base.Link;
import graph.base.Node;
import graph.base.PointList;
import graph.geom.Point;

/**
 * A graph whose nodes have a box and whose edges have a path.
 */
public class LayoutGraph extends Graph {
    private final Map<Node, NodeLayout> nodeLayouts = new HashMap<>();
    private final Map<Edge, EdgeLayout> edgeLayouts = new HashMap<>();
    private final Map<Node, List<Label>> labels = new HashMap<>();

    public NodeLayout getLayout(Node node) {
        // A node not seen before gets a zero box at (0, 0), and that box is kept, so later setters
        // change the same object.
        return nodeLayouts.computeIfAbsent(node, n -> new NodeLayout());
    }

    public NodeLayout getNodeLayout(Node node) {
        return getLayout(node);
    }

    public EdgeLayout getLayout(Edge edge) {
        return edgeLayouts.computeIfAbsent(edge, e -> new EdgeLayout());
    }

    public double getX(Node node) {
        return getLayout(node).getX();
    }

    public double getY(Node node) {
        return getLayout(node).getY();
    }

    public double getWidth(Node node) {
        return getLayout(node).getWidth();
    }

    public double getHeight(Node node) {
        return getLayout(node).getHeight();
    }

    public void setLocation(Node node, double x, double y) {
        getLayout(node).setLocation(x, y);
    }

    public void setLocation(Node node, Point point) {
        setLocation(node, point.getX(), point.getY());
    }

    public void setSize(Node node, double width, double height) {
        getLayout(node).setSize(width, height);
    }

    public Point getCenter(Node node) {
        NodeLayout layout = getLayout(node);
        // Example: a box at (10, 20) sized 40 by 30 has its centre at (30, 35).
        return new Point(layout.getX() + layout.getWidth() / 2, layout.getY() + layout.getHeight() / 2);
    }

    public Point getSourcePointRel(Edge edge) {
        return getLayout(edge).getSourcePoint();
    }

    public void setSourcePointRel(Edge edge, Point point) {
        getLayout(edge).setSourcePoint(point);
    }

    public Point getTargetPointRel(Edge edge) {
        return getLayout(edge).getTargetPoint();
    }

    public void setTargetPointRel(Edge edge, Point point) {
        getLayout(edge).setTargetPoint(point);
    }

    public Point getSourcePointAbs(Edge edge) {
        return absolute(edge.source(), getSourcePointRel(edge));
    }

    public Point getTargetPointAbs(Edge edge) {
        return absolute(edge.target(), getTargetPointRel(edge));
    }

    private Point absolute(Node node, Point relative) {
        // With the centre (30, 35) and a relative point (20, 0), the absolute point is (50, 35),
        // so the end point follows its node when the node moves.
        Point center = getCenter(node);
        return new Point(center.getX() + relative.getX(), center.getY() + relative.getY());
    }

    /**
     * Returns a copy of the edge's bends.
     */
    public PointList getPoints(Edge edge) {
        // The list is new, so changing it leaves the edge untouched; setPoints is the way to store
        // bends.
        EdgeLayout layout = getLayout(edge);
        PointList points = new PointList();
        for (int i = 0; i < layout.pointCount(); i++) {
            points.add(layout.getPoint(i));
        }
        return points;
    }

    public void setPoints(Edge edge, PointList points) {
        EdgeLayout layout = getLayout(edge);
        // Clearing first makes the given list replace the bends rather than add to them.
        layout.clearPoints();
        for (Point point : points) {
            layout.addPoint(point.getX(), point.getY());
        }
    }

    public void addLabel(Node node, Label label) {
        labels.computeIfAbsent(node, n -> new ArrayList<>()).add(label);
    }

    public Label[] getLabels(Node node) {
        List<Label> list = labels.get(node);
        // Both branches return a fresh array, which is empty for a node with no labels.
        return list == null ? new Label[0] : list.toArray(new Label[0]);
    }

    public EdgeLayout getEdgeLayout(Object edge) {
        return getLayout((Edge) edge);
    }

    public double getCenterX(Node node) {
        return getCenter(node).getX();
    }

    public double getCenterY(Node node) {
        return getCenter(node).getY();
    }

    // Moves the node's box so that its centre stands at (x, y).
    public void setCenter(Node node, double x, double y) {
        // Example: a 40 by 30 box centred at (30, 35) is placed at (10, 20).
        setLocation(node, x - getWidth(node) / 2, y - getHeight(node) / 2);
    }

    private final Map<Link, LinkLayout> linkLayouts = new HashMap<>();
    private final List<Object> records = new ArrayList<>();

    public LinkLayout getLinkLayout(Link link) {
        return linkLayouts.computeIfAbsent(link, l -> new LinkLayout());
    }

    /**
     * Keeps an undo step, in the order given.
     */
    public void record(Object record) {
        records.add(record);
    }

    // Control-flow flag read by layout stages; nothing sets it.
    public static boolean halted;

    private final List<GraphListener> listeners = new ArrayList<>();

    public void addListener(GraphListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GraphListener listener) {
        listeners.remove(listener);
    }

    public Node createNode() {
        Node node = super.createNode();
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (GraphListener listener : new ArrayList<>(listeners)) {
            listener.nodeCreated(this, node);
        }
        return node;
    }

    /**
     * Tells the listeners before the node goes, while its box can still be read.
     */
    public void removeNode(Node node) {
        // Listeners hear only of nodes in this graph, but the base removal still runs for any
        // node.
        if (contains(node)) {
            for (GraphListener listener : new ArrayList<>(listeners)) {
                listener.nodeRemoved(this, node);
            }
        }
        super.removeNode(node);
    }

    public void setNodeLayout(Node node, NodeLayout layout) {
        // The given object itself is stored, so later changes to it show through getLayout.
        nodeLayouts.put(node, layout);
    }

    public void setEdgeLayout(Edge edge, EdgeLayout layout) {
        edgeLayouts.put(edge, layout);
    }

    // The plain point names take and give absolute points; they are kept relative to the node centres.
    public void setSourcePoint(Edge edge, Point point) {
        Point center = getCenter(edge.source());
        // Example: an absolute point (50, 35) on a source centred at (30, 35) is stored as (20,
        // 0).
        setSourcePointRel(edge, new Point(point.getX() - center.getX(), point.getY() - center.getY()));
    }

    public void setTargetPoint(Edge edge, Point point) {
        Point center = getCenter(edge.target());
        setTargetPointRel(edge, new Point(point.getX() - center.getX(), point.getY() - center.getY()));
    }

    public EdgeLayout getPath(Object edge) {
        return getEdgeLayout(edge);
    }

    public Point getSourceLocation(Edge edge) {
        return getSourcePointAbs(edge);
    }

    public Point getTargetLocation(Edge edge) {
        return getTargetPointAbs(edge);
    }

    public Point getSourcePoint(Edge edge) {
        return getSourcePointAbs(edge);
    }

    public Point getTargetPoint(Edge edge) {
        return getTargetPointAbs(edge);
    }

    /**
     * Returns the whole path of the edge in absolute points: its source point, its bends, its
     * target point.
     */
    public PointList getPath(Edge edge) {
        PointList path = getPoints(edge);
        // Inserting at 0 on the copy puts the source point first, and the target point goes last.
        path.add(0, getSourcePointAbs(edge));
        path.add(getTargetPointAbs(edge));
        return path;
    }

    // Takes the first and the last point as the end points, those between as the bends.
    public void setPath(Edge edge, PointList path) {
        PointList bends = new PointList();
        // The path needs at least two points; with exactly two, the edge ends up with no bends.
        bends.addAll(path.subList(1, path.size() - 1));
        setPoints(edge, bends);
        // End points are converted against the current node centres, so node boxes should be set
        // before the path.
        setSourcePoint(edge, path.first());
        setTargetPoint(edge, path.last());
    }

    public void setCenter(Node node, Point center) {
        setCenter(node, center.getX(), center.getY());
    }

    public NodeLayout getNodeLayout(GraphNode node) {
        return getLayout((Node) node);
    }

    // Returns the node that holds the label, or null.
    public Node getOwner(Label label) {
        // Searches every node's label list in turn and returns the first node whose list holds the
        // label.
        for (Map.Entry<Node, List<Label>> entry : labels.entrySet()) {
            if (entry.getValue().contains(label)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
