package layout.partition;

import graph.base.EdgeMap;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Runs after the partition processor; the edge map marks the edges between partitions.
 */
public interface PartitionPostProcessor {
    /**
     * Node ids follow the finder's rule: equal id, same partition.
     */
    void postProcessPartitions(LayoutGraph graph, NodeMap partitionIds, EdgeMap interEdges);
}
