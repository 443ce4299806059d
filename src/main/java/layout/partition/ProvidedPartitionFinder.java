package layout.partition;

import graph.base.DataProvider;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Takes each node's partition id from the data provider registered on the graph under a key.
 */
public class ProvidedPartitionFinder implements PartitionFinder {
    private final Object key;

    public ProvidedPartitionFinder(Object key) {
        this.key = key;
    }

    public void findPartitions(LayoutGraph graph, NodeMap partitionIds) {
        // The provider must be registered under the key before this runs, with an id for every
        // node.
        DataProvider ids = graph.getDataProvider(key);
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            // Ids are copied as they are, so nodes share a partition only when their ints match.
            partitionIds.setInt(nodes.node(), ids.getInt(nodes.node()));
        }
    }
}
