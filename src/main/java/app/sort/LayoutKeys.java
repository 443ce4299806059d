package app.sort;

/**
 * Keys of the maps that hold the layout info of a graph's nodes and edges.
 */
final class LayoutKeys {
    /**
     * The distinct texts keep the two keys apart in any map that compares by equals.
     */
    static final Object NODE_INFO = "app.sort.LayoutKeys.NODE_INFO";
    static final Object EDGE_INFO = "app.sort.LayoutKeys.EDGE_INFO";

    private LayoutKeys() {
    }
}
