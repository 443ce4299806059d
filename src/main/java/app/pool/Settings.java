package app.pool;

/**
 * The settings of the group-aware edge routing: the spacing kept to groups, the size of the nodes
 * that stand in for a group's border, and which edges are routed (the scope: 2 the selected edges,
 * 4 the edges at selected nodes, any other value all edges).
 */
public class Settings {
    // Control-flow flags; nothing sets them.
    public static boolean flag;
    public static boolean singlePass;
    public static boolean extraPass;

    /**
     * Spacing and node size have no setter here, so they keep 10 and 1.
     */
    private double spacing = 10.0;
    private double nodeSize = 1.0;
    /**
     * Starts at 0, so all edges are routed until setScope picks 2 or 4.
     */
    private byte scope;

    public double getSpacing() {
        return spacing;
    }

    public double getNodeSize() {
        return nodeSize;
    }

    public byte getScope() {
        return scope;
    }

    public void setScope(byte scope) {
        this.scope = scope;
    }
}
