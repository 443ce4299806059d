package diagram.dedupe;

/**
 * A label of a node view; its position is the parameter its model places it by.
 */
public class NodeLabel {
    /**
     * Null until set, and stored as given with no type check.
     */
    private Object position;

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }
}
