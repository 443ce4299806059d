package app.core.model;

import graph.geom.Rect;

/**
 * A node label that a placement model places; the parameter says where the model puts it.
 */
public class Label extends graph.layout.Label {
    private final PlacementModel model;
    private Object parameter;

    public Label(Rect bounds, PlacementModel model) {
        super(bounds);
        // The placement model is fixed; the parameter stays null until set.
        this.model = model;
    }

    public PlacementModel getModel() {
        return model;
    }

    public Object getParameter() {
        return parameter;
    }

    public void setParameter(Object parameter) {
        this.parameter = parameter;
    }

    public Rect getBounds() {
        // The bounds are the box the base label keeps, not one the placement model computes.
        return getBox();
    }
}
