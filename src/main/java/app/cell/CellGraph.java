package app.cell;

import java.util.HashMap;
import java.util.Map;

import app.graph.Cell;
import graph.layout.EdgeLayout;
import graph.layout.NodeLayout;

/**
 * The boxes of the cells and the paths of the links that a sorter places, and the lookups it
 * reads.
 */
public class CellGraph {
    private final Map<Object, DataLookup> providers = new HashMap<>();
    private final Map<Cell, NodeLayout> layouts = new HashMap<>();
    private final Map<Object, EdgeLayout> linkLayouts = new HashMap<>();

    public void addProvider(Object key, DataLookup provider) {
        providers.put(key, provider);
    }

    public DataLookup getProvider(Object key) {
        // null for a key with no provider.
        return providers.get(key);
    }

    public NodeLayout getLayout(Cell cell) {
        // Made on first request, so every cell asked for has a box; never null.
        return layouts.computeIfAbsent(cell, c -> new NodeLayout());
    }

    /**
     * Likewise for links, keyed by the link object.
     */
    public EdgeLayout getLinkLayout(Object link) {
        return linkLayouts.computeIfAbsent(link, l -> new EdgeLayout());
    }
}
