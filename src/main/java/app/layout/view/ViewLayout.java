package app.layout.view;

/**
 * The layout of a view tree.
 */
public class ViewLayout {
    /**
     * Each layout gets one children registry, made with it.
     */
    private final ViewChildren children = new ViewChildren();

    public ViewChildren getChildren() {
        return children;
    }
}
