/*
 * Checks that Planarization embeds a planar graph itself, including one made of blocks that meet
 * at a cut node, and hands a graph that is not planar to its PlanarizationHandler. When the
 * handler is used, getPlanarization returns the handler's result. Face counts are checked against
 * Euler's formula.
 */
package app.binding;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.PlanarGraph;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class PlanarizationTest {

    // a handler that stands for the planarization of graphs that are not planar
    private static class Handler implements PlanarizationHandler {
        /**
         * A fixed result object, so the tests can check by identity that Planarization returns
         * exactly what the handler produced.
         */
        final PlanarGraph result = new PlanarGraph(new Segment(), java.util.List.of());
        /**
         * Stays null unless Planarization hands a graph to this handler.
         */
        Segment processed;

        public void process(Segment graph) {
            processed = graph;
        }

        public PlanarGraph getPlanarization() {
            return result;
        }
    }

    /**
     * Builds a Segment with n nodes; each int pair in edges gives the indices of an edge's two end
     * nodes.
     */
    private static Segment graph(int n, int[][] edges) {
        Segment graph = new Segment();
        Node[] nodes = new Node[n];
        for (int i = 0; i < n; i++) {
            nodes[i] = graph.createNode();
        }
        for (int[] edge : edges) {
            graph.createEdge(nodes[edge[0]], nodes[edge[1]]);
        }
        return graph;
    }

    @Test
    void embedsAPlanarGraphItself() {
        Handler handler = new Handler();
        Planarization planarization = new Planarization(handler);
        // K4, the complete graph on four nodes with six edges, is planar.
        Segment k4 = graph(4, new int[][] {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3}});
        planarization.process(k4);

        PlanarGraph planar = planarization.getPlanarization();
        assertSame(k4, planar.getGraph());
        // Euler: 6 edges - 4 nodes + 2 faces
        assertEquals(4, planar.getFaces().size());
        // The handler is never called for a planar graph.
        assertNull(handler.processed);
    }

    @Test
    void embedsEachBlockOfAGraphWithACutNode() {
        Planarization planarization = new Planarization(new Handler());
        // Two K4 blocks share node 3; each block is embedded with its 4 faces, so the expected
        // count is 4 + 4 = 8.
        planarization.process(graph(7, new int[][] {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3},
            {3, 4}, {3, 5}, {3, 6}, {4, 5}, {4, 6}, {5, 6}}));
        assertEquals(8, planarization.getPlanarization().getFaces().size());
    }

    @Test
    void handsGraphsThatAreNotPlanarToTheHandler() {
        // K5 and K3,3 are the two classic graphs that are not planar.
        Segment k5 = graph(5, new int[][] {{0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 2}, {1, 3}, {1, 4},
            {2, 3}, {2, 4}, {3, 4}});
        Segment k33 = graph(6, new int[][] {{0, 3}, {0, 4}, {0, 5}, {1, 3}, {1, 4}, {1, 5}, {2, 3},
            {2, 4}, {2, 5}});
        for (Segment graph : new Segment[] {k5, k33}) {
            Handler handler = new Handler();
            Planarization planarization = new Planarization(handler);
            planarization.process(graph);
            assertSame(graph, handler.processed);
            assertSame(handler.result, planarization.getPlanarization());
        }
    }

    @Test
    void needsAHandlerAndAProcessedGraph() {
        // The constructor rejects a null handler, and asking for a planarization before any
        // process call throws.
        assertThrows(IllegalArgumentException.class, () -> new Planarization(null));
        Planarization planarization = new Planarization(new Handler());
        assertThrows(RuntimeException.class, planarization::getPlanarization);
    }
}
