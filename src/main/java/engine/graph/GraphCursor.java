package engine.graph;

import graph.base.Cursor;

/**
 * Walks the elements of a graph; past the end, current is null.
 */
public class GraphCursor {
    private final Cursor cursor;

    public GraphCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public void reset() {
        // Goes back to the first element, so the cursor can be walked again.
        cursor.toFirst();
    }

    public boolean isValid() {
        return cursor.ok();
    }

    public Object current() {
        return cursor.current();
    }

    public void advance() {
        cursor.next();
    }
}
