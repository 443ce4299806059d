package keys;

/**
 * Keys of the graph's data providers that describe its groups.
 */
public final class GraphKeys {
    /**
     * String values that name their key, which keeps all four distinct.
     */
    public static final Object GROUP = "keys.GraphKeys.GROUP";
    public static final Object NODE_ID = "keys.GraphKeys.NODE_ID";
    public static final Object PARENT_NODE_ID = "keys.GraphKeys.PARENT_NODE_ID";
    public static final Object EDGE_ID = "keys.GraphKeys.EDGE_ID";

    private GraphKeys() {
    }
}
