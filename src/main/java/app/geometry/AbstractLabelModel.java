package app.geometry;

import app.core.collection.LinkedNodeList;

/**
 * A model of the places a label may take; a mode of 0 turns the model off.
 */
abstract class AbstractLabelModel {
    private final int mode;
    int state;
    LinkedNodeList candidates;

    AbstractLabelModel(int mode) {
        this.mode = mode;
    }

    /**
     * Any nonzero mode counts as enabled, negative ones included.
     */
    boolean isModelEnabled() {
        return mode != 0;
    }
}
