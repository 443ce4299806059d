package app.sort;

import graph.base.DataProvider;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * The type of each node of a graph, kept in a node map registered on the graph.
 */
class NodeTypes {
    static final Object KEY = "app.sort.NodeTypes.KEY";

    static final Object DUMMY = "DUMMY";

    static final Object GROUP_NODE = "GROUP_NODE";

    // The map is registered on first use, so every step that asks sees the same types.
    static NodeMap getMap(LayoutGraph graph) {
        DataProvider map = graph.getDataProvider(KEY);
        // A provider under KEY that is not a NodeMap is not returned; a fresh map is registered
        // under KEY instead.
        if (map instanceof NodeMap) {
            return (NodeMap) map;
        }
        NodeMap types = graph.createNodeMap();
        graph.addDataProvider(KEY, types);
        return types;
    }

    /**
     * Returns the same map as getMap.
     */
    static NodeMap nodeDataMap(LayoutGraph graph) {
        return getMap(graph);
    }
}
