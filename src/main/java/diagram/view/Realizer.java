package diagram.view;

/**
 * What the view draws a node with, and the size limits it keeps the node to.
 */
public class Realizer {
    /**
     * Null until setSizeConstraintProvider is called.
     */
    private SizeConstraints sizeConstraints;

    public SizeConstraints getSizeConstraintProvider() {
        return sizeConstraints;
    }

    public void setSizeConstraintProvider(SizeConstraints sizeConstraints) {
        this.sizeConstraints = sizeConstraints;
    }
}
