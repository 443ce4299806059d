package graph.view;

import graph.geom.Point;

/**
 * A label of an edge: its text and where its model places it. Model, position and preferred
 * placement are codes; distance and ratio place the label along the path; the free models place it
 * at the point of its model parameter.
 */
public class EdgeLabel {
    /**
     * Text starts empty, not null; the codes and numbers start at 0.
     */
    private String text = "";
    private byte model;
    private byte position;
    private byte preferredPlacement;
    private double distance;
    private double ratio;
    private Object modelParameter;
    /**
     * Set by EdgeView.addLabel when a view takes this label.
     */
    private EdgeView edgeView;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte getModel() {
        return model;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    public byte getModelPosition() {
        return position;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public byte getPreferredPlacement() {
        return preferredPlacement;
    }

    public void setPreferredPlacement(byte placement) {
        this.preferredPlacement = placement;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public Object getModelParameter() {
        return modelParameter;
    }

    public void setModelParameter(Object parameter) {
        this.modelParameter = parameter;
    }

    /**
     * Returns a parameter that places the label at the given point.
     */
    public Object createModelParameter(double x, double y) {
        // The point is returned, not stored; pass it to setModelParameter to use it.
        return new Point(x, y);
    }

    /**
     * Returns the view that holds this label, or null while it is held by none.
     */
    public EdgeView getEdgeView() {
        return edgeView;
    }

    /**
     * Package-private, so only views in this package set the back reference.
     */
    void setEdgeView(EdgeView view) {
        this.edgeView = view;
    }
}
