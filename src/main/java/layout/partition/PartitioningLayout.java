/*
 * Lays out a graph partition by partition: the finder gives each node an integer partition id,
 * each edge whose two ends got different ids is marked, and the core layout then runs with those
 * marked edges hidden. The optional processor and post-processor run afterwards and receive the
 * same id and mark maps. Both maps exist only for one doLayout call.
 */
package layout.partition;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import layout.util.GraphHider;

public class PartitioningLayout
        extends LayoutStage {
    /**
     * Must be set before doLayout, which throws IllegalStateException while it is null.
     */
    PartitionFinder partitionFinder;
    /**
     * Optional, and so is the post-processor below: each one is skipped when null.
     */
    PartitionProcessor partitionProcessor;
    PartitionPostProcessor partitionPostProcessor;

    public void doLayout(LayoutGraph graph) {
        // The halted flag is read once here. When it is set and the graph has edges, the loop
        // stops at the first edge, which leaves edges unmarked and skips the core layout, but the
        // processors still run.
        boolean halted = LayoutGraph.halted;
        if (partitionFinder
                == null) {
            throw new IllegalStateException("PartitionFinder must not be null");
        }
        NodeMap partitionIds = graph.createNodeMap();
        partitionFinder.findPartitions(graph,
                partitionIds);
        EdgeMap interEdges = graph.createEdgeMap();
        EdgeCursor edges = graph.edges();
        // The loop ends only through a break: once the cursor is past the last edge, control falls
        // through to the core layout step.
        while (true) {
            if (edges.hasCurrent()) {
                Edge edge = edges.current();
                if (halted) {
                    break;
                }
                // An edge is marked when its two ends were put into different partitions.
                interEdges.setBoolean(edge,
                        partitionIds.getInt(edge.source())
                        != partitionIds.getInt(edge.target()));
                edges.advance();
                if (!halted) {
                    continue;
                }
            }
            if (getCoreLayout()
                    != null) {
                // The core layout runs while the marked edges are hidden from the graph.
                GraphHider hider = new GraphHider(graph);
                hider.hide(new EdgeSelection(graph.edges(),
                        interEdges));
                getCoreLayout()
                        .doLayout(graph);
                // Unhiding puts the inter-partition edges back, so the processors below see the
                // whole graph again.
                hider.unhideAll();
            }
            break;
        }
        if (partitionProcessor
                != null) {
            partitionProcessor.processPartitions(graph,
                    partitionIds,
                    interEdges);
        }
        if (partitionPostProcessor
                != null) {
            partitionPostProcessor.postProcessPartitions(graph,
                    partitionIds,
                    interEdges);
        }
        // Both maps are disposed only after the processors have finished using them.
        graph.disposeEdgeMap(interEdges);
        graph.disposeNodeMap(partitionIds);
    }

    public void setPartitionFinder(PartitionFinder partitionFinder) {
        this.partitionFinder = partitionFinder;
    }

    public void setPartitionProcessor(PartitionProcessor partitionProcessor) {
        this.partitionProcessor = partitionProcessor;
    }

    public void setPartitionPostProcessor(PartitionPostProcessor partitionPostProcessor) {
        this.partitionPostProcessor = partitionPostProcessor;
    }
}
