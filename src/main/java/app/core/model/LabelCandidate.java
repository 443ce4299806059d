package app.core.model;

import app.core.geom.LabelBox;
import graph.geom.Rect;

/**
 * A place a label may take: its box there, the label's bounds and the model parameter that names
 * the place.
 */
public class LabelCandidate {
    private final LabelBox box;
    private final Rect bounds;
    private final Object parameter;
    private final Label label;

    /**
     * Keeps the label it belongs to, so a chosen candidate leads back to its label.
     */
    public LabelCandidate(LabelBox box, Rect bounds, Object parameter, Label label) {
        this.box = box;
        this.bounds = bounds;
        this.parameter = parameter;
        this.label = label;
    }
}
