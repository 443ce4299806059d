package grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.Point;
import graph.layout.LayoutGraph;

/**
 * A grid of cells over the plane. A node of size s at (x, y) is filed in every cell that the
 * square of side s around (x, y) touches, so the nodes near a point are found without looking at
 * all of them.
 */
public class LayoutBox {

    public interface NodeSize {
        double getSize(Node node);
    }

    private final int cellWidth;
    private final int cellHeight;
    private final NodeSize sizes;
    private final Map<Long, List<Node>> cells = new HashMap<>();

    public LayoutBox(int cellWidth, int cellHeight, NodeSize sizes) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.sizes = sizes;
    }

    public void addNodes(LayoutGraph graph) {
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            addNode(graph, cursor.node());
        }
    }

    /**
     * Files the node at its centre in the graph, with the size the grid was given for it.
     */
    public void addNode(LayoutGraph graph, Node node) {
        Point center = graph.getCenter(node);
        add(node, center.getX(), center.getY(), sizes.getSize(node));
    }

    public void removeNode(LayoutGraph graph, Node node) {
        Point center = graph.getCenter(node);
        remove(node, center.getX(), center.getY(), sizes.getSize(node));
    }

    public void add(Node node, double x, double y, double size) {
        visit(node, x, y, size, true);
    }

    public void remove(Node node, double x, double y, double size) {
        visit(node, x, y, size, false);
    }

    public void clear() {
        cells.clear();
    }

    /**
     * Returns the nodes filed in the cell that holds the point.
     */
    public List<Node> getNodes(double x, double y) {
        List<Node> nodes = cells.get(key(column(x), row(y)));
        return nodes == null ? new ArrayList<>() : new ArrayList<>(nodes);
    }

    private void visit(Node node, double x, double y, double size, boolean add) {
        double half = size / 2.0;
        for (int column = column(x - half); column <= column(x + half); column++) {
            for (int row = row(y - half); row <= row(y + half); row++) {
                Long key = key(column, row);
                if (add) {
                    cells.computeIfAbsent(key, k -> new ArrayList<>()).add(node);
                } else {
                    List<Node> nodes = cells.get(key);
                    if (nodes != null && nodes.remove(node) && nodes.isEmpty()) {
                        cells.remove(key);
                    }
                }
            }
        }
    }

    private int column(double x) {
        return (int) Math.floor(x / cellWidth);
    }

    private int row(double y) {
        return (int) Math.floor(y / cellHeight);
    }

    private static Long key(int column, int row) {
        return ((long) column << 32) ^ (row & 0xffffffffL);
    }
}
