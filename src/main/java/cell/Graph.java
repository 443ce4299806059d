package cell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tree.core.Cursor;
import tree.core.Vertex;

/**
 * A tree to lay out: its vertices with their positions, the connections handed back after the
 * layout, in order, and what holds the tree.
 */
public class Graph {
    private final Object parent;
    private final List<Vertex> vertices = new ArrayList<>();
    private final Map<Vertex, double[]> positions = new HashMap<>();
    private final List<Object> connections = new ArrayList<>();
    /**
     * Starts false; once finish is called it stays true, since nothing here resets it.
     */
    private boolean finished;

    public Graph(Object parent) {
        this.parent = parent;
    }

    public Vertex createVertex() {
        // Each vertex is made with the count before it: 0 for the first, 1 for the second.
        Vertex vertex = new Vertex(vertices.size());
        vertices.add(vertex);
        return vertex;
    }

    public Object parent() {
        return parent;
    }

    public int count() {
        return vertices.size();
    }

    public Cursor cursor() {
        return new Cursor(vertices);
    }

    public void setPosition(Vertex vertex, double x, double y) {
        positions.put(vertex, new double[] {x, y});
    }

    public double getX(Vertex vertex) {
        // A vertex with no position set reads as 0.0; the default array is not stored.
        return positions.getOrDefault(vertex, new double[2])[0];
    }

    public double getY(Vertex vertex) {
        return positions.getOrDefault(vertex, new double[2])[1];
    }

    // Takes back a connection that was queued for the layout.
    public void dequeue(Object connection) {
        connections.add(connection);
    }

    public List<Object> getConnections() {
        // The live list is returned, so callers see later additions and can change it.
        return connections;
    }

    // The layout of the tree for the given parent is done.
    public void finish(Object parent) {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
