package app.layout;

/**
 * What a layout keeps for a node: its bounds.
 */
public class NodeData {
    /**
     * Package-visible so layout code can set it; it is null until then.
     */
    Bounds bounds;

    public Bounds getBounds() {
        return bounds;
    }
}
