package app.geometry2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.junit.jupiter.api.Test;

import common.Coordinates;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import model.graph.BatchAdapter;
import model.graph.GraphNode;
import xmlio.PrintXmlWriter;

class GmlRecordsTest {

    final Graph graph = new Graph();
    final Node r3 = graph.createNode();
    final Node r4 = graph.createNode();
    final Edge e7 = graph.createEdge(graph.createNode(), graph.createNode());
    final app.layout3.ConnectionManager manager = new app.layout3.ConnectionManager(null);

    // deduper nodes {3}, edges {7}, child 1 with nodes {4}
    EdgeMatcher matcher(String source, String target, String representative) {
        Deduper dedupe = new Deduper();
        dedupe.nodes.put(3, r3);
        dedupe.edges.put(7, e7);
        Deduper child = new Deduper();
        child.nodes.put(4, r4);
        dedupe.children.put(1, child);
        EdgeMatcher matcher = new EdgeMatcher(manager, null, dedupe);
        matcher.attributes.put("sourcePath", source);
        matcher.attributes.put("targetPath", target);
        matcher.attributes.put("representative", representative);
        return matcher;
    }

    @Test
    void edgeMatcherJoinsTheRepresentativeEdgeToTheNodesOfItsPaths() {
        EdgeMatcher matcher = matcher("3", "1:4", "7");
        matcher.process();
        assertSame(e7, matcher.getResult());
        assertSame(r3, e7.source());
        assertSame(r4, e7.target());
        assertEquals(List.of(e7), manager.getConnections());
    }

    @Test
    void edgeMatcherJoinsNothingForUnknownEdgesNodesOrPaths() {
        Node source = e7.source();
        EdgeMatcher missingEdge = matcher("3", "1:4", "8");
        missingEdge.process();
        assertNull(missingEdge.getResult());
        EdgeMatcher missingChild = matcher("3", "2:4", "7");
        missingChild.process();
        EdgeMatcher badPath = matcher("x", "1:4", "7");
        badPath.process();
        assertNull(badPath.getResult());
        assertSame(source, e7.source());
        assertTrue(manager.getConnections().isEmpty());
    }

    @Test
    void layoutGraphBuildsTheGroupIdPathThatEdgeMatcherReads() {
        app.layout3.Deduper hierarchy = new app.layout3.Deduper();
        BatchAdapter root = new BatchAdapter();
        BatchAdapter group2 = new BatchAdapter();
        BatchAdapter group5 = new BatchAdapter();
        hierarchy.addGroup(group2, new GraphNode(2, root), root);
        hierarchy.addGroup(group5, new GraphNode(5, group2), group2);
        LayoutGraph writer = new LayoutGraph(null);
        assertEquals("2:5:9", writer.getLabel(root, new GraphNode(9, group5), hierarchy));
        assertEquals("1", writer.getLabel(root, new GraphNode(1, root), hierarchy));
    }

    @Test
    void layoutGraphMarksKnownItemsHierarchicAndWritesTheirConnectionsAsInterEdges() throws IOException {
        app.layout3.Deduper hierarchy = new app.layout3.Deduper();
        GraphNode known = new GraphNode(2, new BatchAdapter());
        hierarchy.add(known);
        LayoutGraph[] self = new LayoutGraph[1];
        ConnectionManager label = (item, w) -> self[0].getChildren().add(new PathMapping("2:5", "7", 3));
        PathEntry path = new PathEntry(null);
        self[0] = new LayoutGraph(label, (item, w) -> path.write(item, (EntryOutput) w), null);
        assertEquals("<attribute key=\"hierarchic\" type=\"int\">1</attribute>"
                + "<section name=\"interedge\">"
                + "<attribute key=\"sourcePath\" type=\"String\">2:5</attribute>"
                + "<attribute key=\"targetPath\" type=\"String\">7</attribute>"
                + "<attribute key=\"representative\" type=\"int\">3</attribute></section>",
                build(self[0], known));
        assertEquals("", build(new LayoutGraph(null), new GraphNode(1, new BatchAdapter())));
    }

    static String build(LayoutGraph writer, Object item) throws IOException {
        StringWriter text = new StringWriter();
        PrintXmlWriter xml = new PrintXmlWriter(new PrintWriter(text));
        writer.build(item, xml);
        return text.toString().replaceAll("\\s*\n\\s*", "").trim();
    }

    @Test
    void pathEntryWritesTheRepresentativeOnlyWhenSet() throws IOException {
        StringWriter text = new StringWriter();
        new PathEntry(null).write(new PathMapping("2", "3", -1), new PrintXmlWriter(new PrintWriter(text, true)));
        assertFalse(text.toString().contains("representative"));
        assertTrue(text.toString().contains("targetPath"));
    }

    @Test
    void pointCollectsThePointsOfOneSectionAtATime() throws IOException {
        Point line = new Point();
        line.init();
        for (String x : new String[] {"1", "3"}) {
            geometry2.Tree.Node point = line.begin("point");
            point.attribute("x", x);
            point.attribute("y", "2");
            point.end();
        }
        assertNull(line.begin("other"));
        assertEquals(2, line.getPoints().size());
        Coordinates.Pair last = (Coordinates.Pair) line.getPoints().getLast();
        assertEquals("3", last.getX());
        assertEquals("2", last.getY());
        line.init();
        assertTrue(line.getPoints().isEmpty());
    }

    @Test
    void graphBuilderMakesTheGraphSectionWithNodeEdgeAndInterEdgeReaders() throws IOException {
        GraphHolder root = (GraphHolder) new GraphBuilder().create(r3);
        GraphSection section = (GraphSection) root.begin("graph");
        NodeEntry node = (NodeEntry) section.begin("node");
        assertSame(r3, node.record);
        assertSame(section.label, node.nodes);
        EdgeEntry edge = (EdgeEntry) section.begin("edge");
        assertSame(section.content, edge.edges);
        assertSame(section, ((InterEdgeEntry) section.begin("interedge")).section);
    }
}
