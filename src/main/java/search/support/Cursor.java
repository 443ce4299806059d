/*
 * Walks a vertex list by position and checks its size on each call, so current returns null once
 * advance passes the end.
 */
package search.support;

import java.util.List;

/**
 * Walks a list of vertices.
 */
public class Cursor {
    private final List<Vertex> vertices;
    private int position;

    public Cursor(List<Vertex> vertices) {
        this.vertices = vertices;
    }

    public boolean hasCurrent() {
        return position < vertices.size();
    }

    public Vertex current() {
        return hasCurrent() ? vertices.get(position) : null;
    }

    public void advance() {
        position++;
    }
}
