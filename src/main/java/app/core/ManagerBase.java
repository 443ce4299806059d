package app.core;

import java.util.ArrayList;

import engine.runtime.EdgeRecorder;

/**
 * The state of one managed layout run: the model, its index and layout, and the nodes and edges
 * seen at the start.
 */
public class ManagerBase {
    protected Model model;
    protected NodeTracker nodeTracker;
    protected EdgeRecorder edgeRecorder;
    protected Index index;
    protected Layout layout;

    protected ArrayList toList(Anchor[] anchors) {
        return app.ConnectionManager.ConnectionManager.toList(anchors);
    }

    protected void closeCursor(EdgeCursor cursor) {
        cursor.close();
    }

    /**
     * Empties the tracked nodes and recorded edges; the model, index and layout are kept.
     */
    protected void cleanUp() {
        nodeTracker.clear();
        edgeRecorder.clear();
    }
}
