package diagram.dedupe;

import graph.base.Edge;
import graph.base.EdgeCursor;

/**
 * Walks the edges of a graph: nextEdge() gives the next one and moves past it.
 */
public class EdgeIterator {
    private final EdgeCursor cursor;

    public EdgeIterator(EdgeCursor cursor) {
        // Keeps the cursor as given; walking with this iterator also moves that cursor.
        this.cursor = cursor;
    }

    public boolean hasNextEdge() {
        return cursor.ok();
    }

    /**
     * Reads the edge before moving on, so it returns the edge that hasNextEdge just checked.
     */
    public Edge nextEdge() {
        Edge edge = cursor.edge();
        cursor.next();
        return edge;
    }
}
