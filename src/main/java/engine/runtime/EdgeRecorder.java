/*
 * Collects every edge a cursor yields into one list that keeps growing across calls to record
 * until clear empties it; size reports how many are held.
 */
package engine.runtime;

import java.util.ArrayList;
import java.util.List;

import app.core.Edge;
import app.core.EdgeCursor;

/**
 * Records the edges a cursor walks.
 */
public class EdgeRecorder {
    private final List<Edge> edges = new ArrayList<>();

    /**
     * Drains the cursor from wherever it stands, leaving it past its last edge.
     */
    public void record(EdgeCursor cursor) {
        while (cursor.hasCurrent()) {
            edges.add(cursor.current());
            cursor.advance();
        }
    }

    public int size() {
        return edges.size();
    }

    public void clear() {
        edges.clear();
    }
}
