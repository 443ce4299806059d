/*
 * Keeps a polygon's vertices in the order they were added, which sort can rearrange with any
 * comparator, next to an untyped graph reference fixed at construction.
 */
package geometry.polygon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A polygon: its vertices in order, and the graph that keeps their points.
 */
public class Shape {
    private final Object graph;
    private final List<Vertex> vertices = new ArrayList<>();

    public Shape(Object graph) {
        this.graph = graph;
    }

    public void add(Vertex vertex) {
        vertices.add(vertex);
    }

    public Object getGraph() {
        return graph;
    }

    public int size() {
        return vertices.size();
    }

    /**
     * Throws IndexOutOfBoundsException while no vertex has been added.
     */
    public Vertex head() {
        return vertices.get(0);
    }

    /**
     * The raw comparator receives Vertex objects, so it must accept them or a ClassCastException
     * follows.
     */
    public void sort(Comparator comparator) {
        vertices.sort(comparator);
    }
}
