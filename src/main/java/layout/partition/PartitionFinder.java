package layout.partition;

import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Puts each node's partition id into the map; nodes with equal ids share a partition.
 */
public interface PartitionFinder {
    /**
     * Only the equality of ids counts; their size gives no order.
     */
    void findPartitions(LayoutGraph graph, NodeMap partitionIds);
}
