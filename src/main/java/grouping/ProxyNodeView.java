package grouping;

import graph.view.NodeView;

/**
 * A view that stands for another view, its delegate.
 */
public class ProxyNodeView extends NodeView {
    private final NodeView delegate;

    /**
     * The delegate is held as given; this view takes none of its values.
     */
    public ProxyNodeView(NodeView delegate) {
        this.delegate = delegate;
    }

    public NodeView getDelegate() {
        return delegate;
    }
}
