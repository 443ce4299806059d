package app.core;

/**
 * Watches an edge cursor; it is done once the cursor stands on no edge.
 */
public class CursorMonitor {
    private final EdgeCursor cursor;

    public CursorMonitor(EdgeCursor cursor) {
        this.cursor = cursor;
    }

    public boolean isDone() {
        // A closed cursor and one past its last edge both count as done.
        return !cursor.hasCurrent();
    }
}
