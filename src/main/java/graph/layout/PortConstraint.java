package graph.layout;

import graph.base.DataProvider;
import graph.base.Edge;

/**
 * The side of its node where an edge end should meet it. A strong constraint is fixed: its port
 * is kept where it is.
 */
public class PortConstraint {
    /** Keys of the edge providers that hold the constraints of the source and target ends. */
    public static final Object SOURCE_PORT_CONSTRAINT_KEY = "PortConstraint.SOURCE_PORT_CONSTRAINT_KEY";
    public static final Object TARGET_PORT_CONSTRAINT_KEY = "PortConstraint.TARGET_PORT_CONSTRAINT_KEY";

    /**
     * Sides are single bits, but each test compares the whole byte, so a combined value such as
     * TOP | LEFT, which is 9, matches none of them.
     */
    public static final byte ANY_SIDE = 0;
    public static final byte TOP = 1;
    public static final byte BOTTOM = 2;
    public static final byte RIGHT = 4;
    public static final byte LEFT = 8;

    private final byte side;
    private final boolean strong;

    public PortConstraint(byte side, boolean strong) {
        this.side = side;
        this.strong = strong;
    }

    public static PortConstraint getSourceConstraint(LayoutGraph graph, Edge edge) {
        return get(graph, SOURCE_PORT_CONSTRAINT_KEY, edge);
    }

    public static PortConstraint getTargetConstraint(LayoutGraph graph, Edge edge) {
        return get(graph, TARGET_PORT_CONSTRAINT_KEY, edge);
    }

    private static PortConstraint get(LayoutGraph graph, Object key, Edge edge) {
        // No provider under the key means no constraint: null, not an exception.
        DataProvider provider = graph.getDataProvider(key);
        // The value is cast; a provider holding anything else throws ClassCastException.
        return provider == null ? null : (PortConstraint) provider.get(edge);
    }

    /**
     * Fixed reports exactly the strong flag given to the constructor.
     */
    public boolean isFixed() {
        return strong;
    }

    public boolean isAnySide() {
        return side == ANY_SIDE;
    }

    public boolean isTop() {
        return side == TOP;
    }

    public boolean isRight() {
        return side == RIGHT;
    }

    public boolean isBottom() {
        return side == BOTTOM;
    }
}
