package app.core;

import app.ConnectionManager.Item;

/**
 * A point an edge is attached at; its priority orders it among the edge's anchors.
 */
public class Anchor extends Item {
    public Anchor(int priority) {
        // The first argument is null; the priority passes through unchanged.
        super(null, priority);
    }
}
