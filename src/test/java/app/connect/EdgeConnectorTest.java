/*
 * Tests EdgeMatcher, which looks up an edge and two nodes in a Deduper by string paths, joins the
 * edge between those nodes and adds it to the ConnectionManager's connections. A path such as
 * "1:4" goes through child 1 to its node 4, while "3" names a top-level node. JUnit makes a new
 * instance per test method, so each test starts with its own graph and manager.
 */
package app.connect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import app.geometry2.Deduper;
import app.geometry2.EdgeMatcher;
import app.layout3.ConnectionManager;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

class EdgeConnectorTest {

    final Graph graph = new Graph();
    final Node r3 = graph.createNode();
    final Node r4 = graph.createNode();
    final Edge e7 = graph.createEdge(graph.createNode(), graph.createNode());
    /**
     * Built with null; its connection list records each edge that gets joined.
     */
    final ConnectionManager manager = new ConnectionManager(null);

    // deduper nodes {3}, edges {7}, child 1 with nodes {4}
    EdgeMatcher matcher(String source, String target, String representative) {
        Deduper dedupe = new Deduper();
        dedupe.nodes.put(3, r3);
        dedupe.edges.put(7, e7);
        Deduper child = new Deduper();
        child.nodes.put(4, r4);
        dedupe.children.put(1, child);
        // The attributes must be set before process runs; the result is read afterwards.
        EdgeMatcher matcher = new EdgeMatcher(manager, null, dedupe);
        matcher.attribute("sourcePath", source);
        matcher.attribute("targetPath", target);
        matcher.attribute("representative", representative);
        matcher.process();
        return matcher;
    }

    @Test
    void edgeMatcherJoinsTheRepresentativeEdgeToTheNodesOfItsPaths() {
        assertSame(e7, matcher("3", "1:4", "7").getResult());
        assertSame(r3, e7.source());
        assertSame(r4, e7.target());
        assertEquals(List.of(e7), manager.getConnections());
    }

    @Test
    void edgeMatcherReportsAnUnknownRepresentativeAndJoinsNothingForUnknownNodesOrPaths() {
        List<String> reports = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                reports.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // A temporary handler on the "graph" logger captures the report, and the finally block
        // removes it so later tests see no extra handler.
        Logger.getLogger("graph").addHandler(handler);
        try {
            assertNull(matcher("3", "1:4", "8").getResult());
        } finally {
            Logger.getLogger("graph").removeHandler(handler);
        }
        // Only the missing representative edge is reported.
        assertEquals(List.of("EdgeMatcher (2): Did not find representative edge 8"), reports);
        Node source = e7.source();
        // Child 2 does not exist and "x" is no node id. All three calls share one graph and
        // manager, so the unchanged source and the empty list show that none of them joined
        // anything.
        matcher("3", "2:4", "7");
        assertNull(matcher("x", "1:4", "7").getResult());
        assertSame(source, e7.source());
        assertTrue(manager.getConnections().isEmpty());
    }
}
