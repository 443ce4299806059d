/*
 * Builds a NodeSet from the elements a NodeFilter accepts, keeping their iteration order.
 */
package app.bradelor;

import java.util.Collection;

public final class NodeSets {
    private NodeSets() {
    }

    /**
     * The nodes the filter accepts, in their order.
     */
    public static NodeSet filter(Collection<?> nodes, NodeFilter filter) {
        NodeSet set = new NodeSet();
        for (Object node : nodes) {
            if (filter.getBool(node)) {
                // An accepted element that is not a Node throws ClassCastException here.
                set.add((Node) node);
            }
        }
        return set;
    }
}
