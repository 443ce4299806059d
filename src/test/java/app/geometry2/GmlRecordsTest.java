/*
 * Tests the graph record writers and readers. LayoutGraph writes a colon-separated id path through
 * nested groups. For items the hierarchy knows, it writes a hierarchic flag plus one interedge
 * section per PathMapping that its connection callback adds, and PathEntry writes that section.
 * Point gathers x/y pairs from point subsections, and GraphBuilder wires readers for the graph,
 * node, edge and interedge sections.
 */
package app.geometry2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

import common.Coordinates;
import graph.base.Graph;
import graph.base.Node;
import model.graph.BatchAdapter;
import model.graph.GraphNode;
import xmlio.PrintXmlWriter;

class GmlRecordsTest {

    /**
     * Passed to GraphBuilder.create and expected back as the node reader's record.
     */
    final Node r3 = new Graph().createNode();

    @Test
    void layoutGraphBuildsTheGroupIdPathThatEdgeMatcherReads() {
        app.layout3.Deduper hierarchy = new app.layout3.Deduper();
        BatchAdapter root = new BatchAdapter();
        BatchAdapter group2 = new BatchAdapter();
        BatchAdapter group5 = new BatchAdapter();
        hierarchy.addGroup(group2, new GraphNode(2, root), root);
        hierarchy.addGroup(group5, new GraphNode(5, group2), group2);
        LayoutGraph writer = new LayoutGraph(null);
        // Node 9 sits in group 5, whose node sits in group 2 under the root, so the path lists
        // group ids outermost first and ends with the node's own id; a node directly under the
        // root gets just its id.
        assertEquals("2:5:9", writer.getIdPath(root, new GraphNode(9, group5), hierarchy));
        assertEquals("1", writer.getIdPath(root, new GraphNode(1, root), hierarchy));
    }

    @Test
    void layoutGraphMarksKnownItemsHierarchicAndWritesTheirConnectionsAsInterEdges() throws IOException {
        app.layout3.Deduper hierarchy = new app.layout3.Deduper();
        GraphNode known = new GraphNode(2, new BatchAdapter());
        hierarchy.add(known);
        LayoutGraph[] self = new LayoutGraph[1];
        // The callback reaches the writer through a one-element array because the writer is built
        // after the lambda; each call adds one PathMapping to the writer's children, which the
        // second callback then writes through PathEntry.
        ConnectionManager label = (item, w) -> self[0].getChildren().add(new PathMapping("2:5", "7", 3));
        PathEntry path = new PathEntry(null);
        self[0] = new LayoutGraph(label, (item, w) -> path.write(item, (EntryOutput) w), null);
        assertEquals("<attribute key=\"hierarchic\" type=\"int\">1</attribute>"
                + "<section name=\"interedge\">"
                + "<attribute key=\"sourcePath\" type=\"String\">2:5</attribute>"
                + "<attribute key=\"targetPath\" type=\"String\">7</attribute>"
                + "<attribute key=\"representative\" type=\"int\">3</attribute></section>",
                build(self[0], known));
        // An item the hierarchy does not know, written with no callbacks, yields no output.
        assertEquals("", build(new LayoutGraph(null), new GraphNode(1, new BatchAdapter())));
    }

    static String build(LayoutGraph writer, Object item) throws IOException {
        StringWriter text = new StringWriter();
        PrintXmlWriter xml = new PrintXmlWriter(new PrintWriter(text));
        writer.build(item, xml);
        // Removes newlines together with their surrounding whitespace so the expected XML can be
        // compared as one line.
        return text.toString().replaceAll("\\s*\n\\s*", "").trim();
    }

    @Test
    void pathEntryWritesTheRepresentativeOnlyWhenSet() throws IOException {
        StringWriter text = new StringWriter();
        // Representative -1 counts as unset, so only the source and target path attributes appear.
        new PathEntry(null).write(new PathMapping("2", "3", -1), new PrintXmlWriter(new PrintWriter(text, true)));
        assertFalse(text.toString().contains("representative"));
        assertTrue(text.toString().contains("targetPath"));
    }

    @Test
    void pointCollectsThePointsOfOneSectionAtATime() throws IOException {
        Point line = new Point();
        line.init();
        for (String x : new String[] {"1", "3"}) {
            // Each point subsection gets a reader that takes its x and y attributes and adds one
            // coordinate pair.
            geometry2.Tree.Node point = line.begin("point");
            point.attribute("x", x);
            point.attribute("y", "2");
            point.end();
        }
        // A subsection not named point gets no reader.
        assertNull(line.begin("other"));
        assertEquals(2, line.getPoints().size());
        Coordinates.Pair last = (Coordinates.Pair) line.getPoints().getLast();
        assertEquals("3", last.getX());
        assertEquals("2", last.getY());
        // init drops the points collected so far, so a reused reader starts a new section empty.
        line.init();
        assertTrue(line.getPoints().isEmpty());
    }

    @Test
    void graphBuilderMakesTheGraphSectionWithNodeEdgeAndInterEdgeReaders() throws IOException {
        // The node reader shares the graph section's node collection and the record given to
        // create, and the edge reader shares its edge collection, so entries read in any
        // subsection land in one place.
        GraphHolder root = (GraphHolder) new GraphBuilder().create(r3);
        GraphSection section = (GraphSection) root.begin("graph");
        NodeEntry node = (NodeEntry) section.begin("node");
        assertSame(r3, node.record);
        assertSame(section.nodes, node.nodes);
        EdgeEntry edge = (EdgeEntry) section.begin("edge");
        assertSame(section.edges, edge.edges);
        assertSame(section, ((InterEdgeEntry) section.begin("interedge")).section);
    }
}
