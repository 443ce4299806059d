package app.core;

public final class LayoutSupport {
    private LayoutSupport() {
    }

    /**
     * Ends the adding of edges to the layout once the edge cursor is used up.
     */
    public static void finish(Layout layout, EdgeCursor edges) {
        // A cursor with items left leaves the layout open for more edges.
        if (!edges.hasCurrent()) {
            layout.finish();
        }
    }
}
