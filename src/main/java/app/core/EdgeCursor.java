/*
 * Walks an array copied from the edge list when the cursor is built, so later changes to the list
 * do not reach it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a copy of a model's edges; a closed cursor stands on none.
 */
public class EdgeCursor {
    private final Object[] edges;
    private int position;
    private boolean closed;

    public EdgeCursor(List<Edge> edges) {
        this.edges = edges.toArray();
    }

    public boolean hasCurrent() {
        // Closing ends the walk at once, whatever the position.
        return !closed && position < edges.length;
    }

    public Edge current() {
        // Gives null when the cursor is past the end or closed, instead of throwing.
        return hasCurrent() ? (Edge) edges[position] : null;
    }

    public void advance() {
        position++;
    }

    public void setValues(Edge edge, ArrayList values) {
        edge.setValues(values);
    }

    public void close() {
        closed = true;
    }
}
