package keys;

/**
 * Keys of the node data providers registered on a graph.
 */
public final class NodeKeys {
    /**
     * String values, distinct from each other and from the GraphKeys ones.
     */
    public static final Object GROUP_SPACING = "keys.NodeKeys.GROUP_SPACING";
    public static final Object BORDER_INSETS = "keys.NodeKeys.BORDER_INSETS";

    private NodeKeys() {
    }
}
