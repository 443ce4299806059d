package graph.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a node: its box and its labels.
 */
public class NodeView extends NodeRealizer {
    private final List<LabelView> labels = new ArrayList<>();

    public LabelView createNodeLabel() {
        return new LabelView();
    }

    public void addLabel(LabelView label) {
        labels.add(label);
    }

    public int labelCount() {
        return labels.size();
    }

    public LabelView getLabel(int index) {
        return labels.get(index);
    }
}
