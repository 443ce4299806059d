package app.sort;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells which node each region was cut for.
 */
class NodeIndex {
    private final Map<Region, RegionNode> nodes = new HashMap<>();

    /**
     * Region does not override equals, so regions match by identity, and a second put replaces the
     * node.
     */
    void put(Region region, RegionNode node) {
        nodes.put(region, node);
    }

    RegionNode nodeFor(Region region) {
        return nodes.get(region);
    }
}
