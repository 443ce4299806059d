package app.geometry2;

/**
 * A section that shares what it has read with its children: label holds the nodes by id, content
 * the edges by id.
 */
public class LabeledElement extends GraphHolder {
    public Object label;
    public Object content;
}
