package app.graph;

import graph.base.ElementMap;

/**
 * A depth for each node; a node without one reads as 0.
 */
public class DepthMap extends ElementMap {
    /**
     * Stores the depth through the map's int setter, keyed by the node itself.
     */
    public void put(Object node, int depth) {
        setInt(node, depth);
    }
}
