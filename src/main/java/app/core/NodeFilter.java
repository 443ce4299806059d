package app.core;

/**
 * Accepts the nodes that have an extent in the model; a closed filter accepts none.
 */
public class NodeFilter {
    private Model model;

    public NodeFilter(Model model) {
        this.model = model;
    }

    public boolean accepts(Node node) {
        // Once closed the model is let go, so every node is refused.
        return model != null && model.extentOf(node) != null;
    }

    public void close() {
        model = null;
    }
}
