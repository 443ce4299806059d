/*
 * Walks a vertex list by position and checks its size live; call current only while hasNext is
 * true.
 */
package tree.core;

import java.util.List;

/**
 * Walks the vertices of a list in order.
 */
public class Cursor {
    private final List<Vertex> vertices;
    private int position;

    public Cursor(List<Vertex> vertices) {
        this.vertices = vertices;
    }

    public boolean hasNext() {
        return position < vertices.size();
    }

    public Vertex current() {
        // Past the end, the list's get throws IndexOutOfBoundsException.
        return vertices.get(position);
    }

    public void next() {
        position++;
    }
}
