package app.layout.view;

/**
 * The view tree a handler works on: its layout and its root.
 */
public class LayoutContext {
    private final ViewLayout layout;
    private final LayoutNode root;

    /**
     * Both the layout and the root are fixed once the context is made.
     */
    public LayoutContext(ViewLayout layout, LayoutNode root) {
        this.layout = layout;
        this.root = root;
    }

    public ViewLayout getLayout() {
        return layout;
    }

    public LayoutNode getRoot() {
        return root;
    }
}
