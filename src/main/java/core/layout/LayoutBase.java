package core.layout;

/**
 * A layout stage; a stage given a parent lets the parent run first.
 */
public abstract class LayoutBase {
    private LayoutBase parent;
    private LayoutNode layout;

    protected LayoutBase() {
    }

    /**
     * Makes a stage bound to a layout.
     */
    protected LayoutBase(LayoutNode layout) {
        // The stage keeps this layout, while apply works on the one it is handed.
        this.layout = layout;
    }

    public LayoutBase getParent() {
        return parent;
    }

    public void setParent(LayoutBase parent) {
        this.parent = parent;
    }

    /**
     * The layout given here need not be the one the stage was made with.
     */
    public abstract void apply(LayoutNode layout);
}
