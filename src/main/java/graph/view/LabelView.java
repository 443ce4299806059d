package graph.view;

import diagram.label.NodeLabel;

/**
 * A label of a node: its text and where its model places it. Model, position and auto size
 * policy are codes; the distance keeps the label off the border of the node. A custom model (code
 * 127) places the label by its label model and model parameter.
 */
public class LabelView implements NodeLabel {
    /**
     * Text starts empty, not null; the codes start at 0.
     */
    private String text = "";
    private byte model;
    private byte position;
    private byte autoSizePolicy;
    /**
     * Labels start four units off the border and visible.
     */
    private double distance = 4.0;
    private boolean visible = true;
    private Object labelModel;
    private Object modelParameter;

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

    public byte getPosition() {
        return position;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public byte getAutoSizePolicy() {
        return autoSizePolicy;
    }

    public void setAutoSizePolicy(byte policy) {
        this.autoSizePolicy = policy;
    }

    /**
     * Reads the same field that setDistance writes.
     */
    public double getBorderDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getLabelModel() {
        return labelModel;
    }

    /**
     * Stored as given; nothing checks it against the model code.
     */
    public void setLabelModel(Object model) {
        this.labelModel = model;
    }

    public Object getModelParameter() {
        return modelParameter;
    }

    /**
     * Stored as given; nothing checks it against the label model.
     */
    public void setModelParameter(Object parameter) {
        this.modelParameter = parameter;
    }
}
