package app.pool;

import app.selection.GraphSelectionCollector;

/**
 * Keys of the providers that tell which nodes and edges are selected.
 */
public final class SelectionKeys {
    /**
     * The same key objects as GraphSelectionCollector, so both read one provider.
     */
    public static final Object SELECTED_EDGES = GraphSelectionCollector.SELECTED_EDGES_KEY;
    public static final Object SELECTED_NODES = GraphSelectionCollector.SELECTED_NODES_KEY;

    private SelectionKeys() {
    }
}
