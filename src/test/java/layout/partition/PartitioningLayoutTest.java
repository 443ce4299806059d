/*
 * Checks that PartitioningLayout uses its partition finder to split the graph. The processor sees
 * which edges cross partitions, and the core layout runs with those edges hidden. Afterwards the
 * post-processor runs and the edges are restored. A layout without a finder refuses to run.
 */
package layout.partition;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.stage.StageChain;
import graph.base.Edge;
import graph.base.ElementMap;
import graph.base.Node;
import graph.layout.LayoutGraph;

class PartitioningLayoutTest {

    @Test
    void runsTheCoreLayoutWithoutTheEdgesBetweenPartitions() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        Edge inner = graph.createEdge(a, b);
        Edge between = graph.createEdge(b, c);
        ElementMap ids = new ElementMap();
        // Only c gets partition id 1, so b–c is the only edge that crosses partitions.
        ids.setInt(c, 1);
        graph.addDataProvider("partition", ids);
        List<Edge> seen = new ArrayList<>();
        List<Boolean> marks = new ArrayList<>();
        PartitioningLayout layout = new PartitioningLayout();
        layout.setPartitionFinder(new ProvidedPartitionFinder("partition"));
        // The processor runs before the core layout and records the inter-edge mark of both edges,
        // false for inner and true for between.
        layout.setPartitionProcessor((g, partitions, interEdges) -> {
            marks.add(interEdges.getBool(inner));
            marks.add(interEdges.getBool(between));
        });
        layout.setPartitionPostProcessor((g, partitions, interEdges) -> marks.add(interEdges.getBool(between)));

        // an app.stage chain hands its layouter core to the partitioning layout and runs it
        new StageChain(layout, g -> g.getEdgeList().forEach(e -> seen.add((Edge) e))).doLayout(graph);

        // The core layout only saw the inner edge.
        assertEquals(List.of(inner), seen);
        assertEquals(List.of(false, true, true), marks);
        // After the layout the crossing edge is back in the graph, and the graph again has both
        // edges.
        assertTrue(graph.contains(between));
        assertEquals(2, graph.edgeCount());
    }

    @Test
    void needsAPartitionFinder() {
        // Without a partition finder the layout throws instead of running.
        assertThrows(IllegalStateException.class, () -> new PartitioningLayout().doLayout(new LayoutGraph()));
    }
}
