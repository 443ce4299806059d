package graph.view;

/**
 * The view of a node: its box and its labels.
 */
public class NodeView extends NodeRealizer {
    /**
     * Returns a new label each call; the label is not added to this view.
     */
    public LabelView createNodeLabel() {
        return new LabelView();
    }
}
