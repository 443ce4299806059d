package graph.view;

import java.util.ArrayList;
import java.util.List;

import diagram.view.SizeConstraints;
import graph.layout.NodeLayout;

/**
 * The realizer of a node: its box. Subclasses that hold more override createCopy.
 */
public class NodeRealizer extends NodeLayout {
    /**
     * Copies only the location and size. Labels and the size constraint provider stay with this
     * realizer, so a subclass with more state must override this to keep it.
     */
    public NodeRealizer createCopy() {
        NodeRealizer copy = new NodeRealizer();
        copy.setLocation(getX(), getY());
        copy.setSize(getWidth(), getHeight());
        return copy;
    }

    private final List<LabelView> labels = new ArrayList<>();

    public int labelCount() {
        return labels.size();
    }

    public LabelView getLabel(int index) {
        return labels.get(index);
    }

    public void addLabel(LabelView label) {
        labels.add(label);
    }

    // The text of the first label; a node without labels has the empty text.
    public String getLabelText() {
        return labels.isEmpty() ? "" : labels.get(0).getText();
    }

    public void setLabelText(String text) {
        // Creates the first label when there is none, so the text always lands in label 0.
        if (labels.isEmpty()) {
            addLabel(new LabelView());
        }
        labels.get(0).setText(text);
    }

    private SizeConstraints sizeConstraints;

    public SizeConstraints getSizeConstraintProvider() {
        return sizeConstraints;
    }

    public void setSizeConstraintProvider(SizeConstraints sizeConstraints) {
        this.sizeConstraints = sizeConstraints;
    }
}
