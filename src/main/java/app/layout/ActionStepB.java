package app.layout;

import graph.geom.Rect;

/**
 * A queued step: the index of an element and its bounds.
 */
class ActionStepB {
    final int index;
    /**
     * Holds the given Rect itself, not a copy.
     */
    final Rect bounds;

    ActionStepB(int index, Rect bounds) {
        this.index = index;
        this.bounds = bounds;
    }
}
