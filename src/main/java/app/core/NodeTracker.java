/*
 * Drains a cursor into a list, which stays filled until clear is called.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the nodes a cursor walks.
 */
public class NodeTracker {
    private final List<Node> nodes = new ArrayList<>();

    public void track(NodeCursor cursor) {
        // This leaves the cursor used up, so the caller cannot walk it again.
        while (cursor.hasCurrent()) {
            nodes.add(cursor.current());
            cursor.advance();
        }
    }

    public void clear() {
        nodes.clear();
    }
}
