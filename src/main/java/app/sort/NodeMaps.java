package app.sort;

import graph.base.ElementMap;
import graph.base.NodeMap;

/**
 * Makes node maps that stand on their own, outside any graph.
 */
class NodeMaps {
    /**
     * Each call makes a new, separate map.
     */
    static NodeMap create() {
        return new ElementMap();
    }
}
