package app.core;

import java.util.HashMap;
import java.util.Map;

import engine.metrics.Extent;

/**
 * The node extents of a model at the time it was taken.
 */
public class Snapshot {
    private final Map<Node, Extent> extents;

    Snapshot(Map<Node, Extent> extents) {
        // Copied, so later extent changes in the model do not show here.
        this.extents = new HashMap<>(extents);
    }

    public Extent extentOf(Node node) {
        return extents.get(node);
    }
}
