package layout.partition;

import graph.base.EdgeMap;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Works on the partitions after the core layout; the edge map marks the edges between partitions.
 */
public interface PartitionProcessor {
    /**
     * Runs after the core layout, so node positions are already set.
     */
    void processPartitions(LayoutGraph graph, NodeMap partitionIds, EdgeMap interEdges);
}
