/*
 * Sends a small sample graph through the file format modules and checks each writer's output
 * against a reader of the same format. describe reduces a graph to one line per node and edge:
 * box, label texts and bends. Two graphs therefore compare equal when those lines match, whatever
 * else differs. Writing and reading go through in-memory byte streams, and sample builds a new
 * graph on every call, so a test may change one copy without touching the next.
 */
package app.export.graphml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.geometry2.XgmlFormat;
import app.xml.GraphMLNamespaces;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.view.EdgeLabel;
import graph.view.EdgeView;
import graph.view.LabelView;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;

class FormatModulesTest {

    // A, B and C in a row; A has a second label, A -> B carries a label and a bend.
    static ViewGraph sample() {
        ViewGraph g = new ViewGraph();
        // The ampersand and quotes force the writers to escape this label.
        Node a = node(g, "A & \"a\"", 0, 0);
        Node b = node(g, "B", 100, 0);
        // The accented letter checks text beyond ASCII.
        Node c = node(g, "C \u00e9", 200, 50);
        LabelView second = new LabelView();
        second.setText("second");
        g.getRealizer(a).addLabel(second);
        Edge ab = g.createEdge(a, b);
        EdgeView view = g.getEdgeView(ab);
        EdgeLabel label = view.createEdgeLabel();
        label.setText("ab");
        view.addLabel(label);
        // The bend at (50, -20) lies between A and B.
        view.addPoint(50, -20);
        g.createEdge(b, c);
        return g;
    }

    static Node node(ViewGraph g, String label, double x, double y) {
        Node n = g.createNode();
        g.setLocation(n, x, y);
        g.setSize(n, 30, 20);
        g.getRealizer(n).setLabelText(label);
        return n;
    }

    // nodes: box and label texts; edges: ends, label texts and bends
    static List<String> describe(ViewGraph g) {
        List<String> d = new ArrayList<>();
        for (NodeCursor nc = g.nodes(); nc.ok(); nc.next()) {
            Node n = nc.node();
            NodeRealizer r = g.getRealizer(n);
            // Node lines hold x, y, width and height, so a reader must restore boxes exactly.
            StringBuilder s = new StringBuilder("node " + r.getX() + "," + r.getY() + " " + r.getWidth() + "x" + r.getHeight());
            for (int l = 0; l < r.labelCount(); l++) {
                s.append(" [").append(r.getLabel(l).getText()).append(']');
            }
            d.add(s.toString());
        }
        for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            EdgeView v = g.getEdgeView(e);
            // Edge ends are written as node indexes, so readers must recreate nodes in their
            // written order.
            StringBuilder s = new StringBuilder("edge " + e.source().index() + "->" + e.target().index());
            for (int l = 0; l < v.labelCount(); l++) {
                s.append(" [").append(v.getLabel(l).getText()).append(']');
            }
            for (int p = 0; p < v.pointCount(); p++) {
                s.append(' ').append(v.getPoint(p));
            }
            d.add(s.toString());
        }
        return d;
    }

    static byte[] write(FileFormat out, ViewGraph g) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.write(g, bytes);
        return bytes.toByteArray();
    }

    static ViewGraph read(Importer in, byte[] bytes) throws IOException {
        ViewGraph g = new ViewGraph();
        in.read(g, new ByteArrayInputStream(bytes));
        return g;
    }

    /**
     * Writes a new sample with one module and reads it back with the other; the descriptions must
     * match line for line.
     */
    static void assertRoundTrip(FileFormat out, Importer in) throws IOException {
        ViewGraph g = sample();
        assertEquals(describe(g), describe(read(in, write(out, g))));
    }

    @Test
    void gmlOutputWritesTheHeadAndGraphThatGmlInputReadsBack() throws IOException {
        // The GML head is a Creator line followed by Version "1.0" and a graph section opened with
        // a bracket.
        byte[] bytes = write(new GmlOutput(), sample());
        String text = new String(bytes, StandardCharsets.UTF_8);
        assertTrue(text.startsWith("Creator \""), text);
        assertTrue(text.contains("\"\nVersion \"1.0\"\ngraph [\n"), text);
        // For A at x 0 and width 30 the graphics x is 15.0, the box centre, and the label's
        // ampersand and quotes are written as entities.
        assertTrue(text.contains("\tnode [\n\t\tid 0\n\t\tlabel \"A &amp; &quot;a&quot;\"\n\t\tgraphics [\n\t\t\tx 15.0\n"), text);
        assertTrue(text.contains("\t\tLabelGraphics [\n\t\t\ttext \"second\"\n"), text);
        assertTrue(text.contains("\tedge [\n\t\tsource 0\n\t\ttarget 1\n\t\tlabel \"ab\"\n"), text);
        // The two GML writers must give identical bytes, so either can stand in for the other.
        assertArrayEquals(bytes, write(new GmlOutputFormat(), sample()));
        assertRoundTrip(new GmlOutput(), new GmlInput());
    }

    @Test
    void gmlInputSkipsUnknownSectionsAndRefusesBrokenFiles() throws IOException {
        // The comment line, the directed flag and the unknown extra section, with the node inside
        // it, are skipped. Nodes take their order of appearance rather than their ids, so the edge
        // from id 7 to id 5 becomes edge 1->0.
        ViewGraph g = read(new GmlInput(), ("# comment\ngraph [ directed 1 extra [ node [ id 9 ] ]\n"
                + "node [ id 5 label \"x\" ] node [ id 7 ] edge [ source 7 target 5 ] ]").getBytes());
        assertEquals(List.of("node 0.0,0.0 0.0x0.0 [x]", "node 0.0,0.0 0.0x0.0", "edge 1->0"), describe(g));
        // Each of these throws: an edge to undeclared ids, an unclosed graph, a stray closing
        // bracket and an unterminated string.
        assertThrows(IOException.class, () -> read(new GmlInput(), "graph [ edge [ source 1 target 2 ] ]".getBytes()));
        assertThrows(IOException.class, () -> read(new GmlInput(), "graph [ node [ id 1 ]".getBytes()));
        assertThrows(IOException.class, () -> read(new GmlInput(), "graph ]".getBytes()));
        assertThrows(IOException.class, () -> read(new GmlInput(), "label \"open".getBytes()));
    }

    @Test
    void xgmlFormatWritesTheTreeAsXmlThatXmlGmlInputReadsBack() throws IOException {
        ViewGraph g = sample();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // XgmlFormat writes the same attribute tree as XML sections with typed attributes, and it
        // escapes the accented letter as a numeric character reference.
        new XgmlFormat().write(g, bytes);
        String xml = bytes.toString(StandardCharsets.UTF_8);
        assertTrue(xml.contains("<section name=\"xgml\">"), xml);
        assertTrue(xml.contains("<attribute key=\"Creator\" type=\"String\">"), xml);
        assertTrue(xml.contains("<attribute key=\"label\" type=\"String\">C &#233;</attribute>"), xml);
        assertEquals(describe(g), describe(read(new XmlGmlInput(), bytes.toByteArray())));
    }

    @Test
    void graphMlOutputFormatWritesTheBendsAndLabelModelsThatGraphMlFormatReadsBack() throws IOException {
        String xml = new String(write(new GraphMlOutputFormat(), sample()), StandardCharsets.UTF_8);
        // The node graphics key carries the prefix from GraphMLNamespaces, and nodes and edges get
        // running ids.
        assertTrue(xml.contains("<key for=\"node\" id=\"d0\" " + GraphMLNamespaces.YFILES_PREFIX + ".type=\"nodegraphics\"/>"), xml);
        assertTrue(xml.contains("<edge id=\"e0\" source=\"n0\" target=\"n1\">"), xml);
        ViewGraph g = sample();
        // The first node's second label is changed so that the round trip must keep its model,
        // position, distance and visibility, which describe does not cover.
        LabelView label = g.getRealizer(g.nodes().node()).getLabel(1);
        label.setModel((byte) 1); // sides
        label.setPosition((byte) 106); // se
        label.setDistance(3);
        label.setVisible(false);
        ViewGraph back = read(new GraphMLFormat(), write(new GraphMlOutputFormat(), g));
        assertEquals(describe(g), describe(back));
        label = back.getRealizer(back.nodes().node()).getLabel(1);
        assertEquals(1, label.getModel());
        assertEquals(106, label.getPosition());
        // The distance set with setDistance reads back through getBorderDistance.
        assertEquals(3.0, label.getBorderDistance());
        assertFalse(label.isVisible());
        // A bare graph element on its own is refused.
        assertThrows(IOException.class, () -> read(new GraphMLFormat(), "<graph/>".getBytes()));
    }

    @Test
    void zipGraphMlOutputCompressesWhatZipGraphMlInputReadsBack() throws IOException {
        ViewGraph g = sample();
        byte[] bytes = write(new ZipGraphMLOutput(), g);
        // The two leading bytes are checked so the output is known to be compressed, not plain
        // GraphML.
        assertEquals((byte) 0x1f, bytes[0]);
        assertEquals((byte) 0x8b, bytes[1]);
        assertEquals(describe(g), describe(read(new ZipGraphMlInput(), bytes)));
        // Uncompressed GraphML is refused by the zip reader.
        assertThrows(IOException.class, () -> read(new ZipGraphMlInput(), "<graphml/>".getBytes()));
    }

    @Test
    void ygfOutputFormatWritesWhatYgfFormatReadsBackOfItsOwnVersionOnly() throws IOException {
        assertRoundTrip(new YgfOutputFormat(), new YgfFormat());
        byte[] bytes = write(new YgfOutputFormat(), sample());
        // The message shows that byte 4 holds the version; setting it to 9 makes the reader refuse
        // the file.
        bytes[4] = 9;
        IOException e = assertThrows(IOException.class, () -> read(new YgfFormat(), bytes));
        assertEquals("Unknown YGF version 9", e.getMessage());
        assertThrows(IOException.class, () -> read(new YgfFormat(), "GML".getBytes()));
    }

    @Test
    void tgfImporterReadsNodesThenEdgesAndHonoursTheIgnoreOptions() throws IOException {
        // Nodes come first, one per line as an id and an optional label, then a # line, then edges
        // as two ids and an optional label that may contain spaces.
        byte[] tgf = "1 First node\n2\n3 Third\n#\n1 2 one two\n2 3\n".getBytes();
        assertEquals(List.of("node 0.0,0.0 0.0x0.0 [First node]", "node 0.0,0.0 0.0x0.0",
                "node 0.0,0.0 0.0x0.0 [Third]", "edge 0->1 [one two]", "edge 1->2"),
                describe(read(new TgfImporter(), tgf)));

        TgfImporter importer = new TgfImporter();
        // Both ignore options start false, and the importer keeps them between reads, so the node
        // option is cleared before the edge option is set.
        assertFalse(importer.getParameters().getBoolean(TgfImporter.IGNORE_NODE_LABELS));
        importer.getParameters().setBoolean(TgfImporter.IGNORE_NODE_LABELS, true);
        assertEquals(List.of("node 0.0,0.0 0.0x0.0", "node 0.0,0.0 0.0x0.0", "node 0.0,0.0 0.0x0.0",
                "edge 0->1 [one two]", "edge 1->2"), describe(read(importer, tgf)));
        importer.getParameters().setBoolean(TgfImporter.IGNORE_NODE_LABELS, false);
        importer.getParameters().setBoolean(TgfImporter.IGNORE_EDGE_LABELS, true);
        assertEquals("edge 0->1", describe(read(importer, tgf)).get(3));
        // An edge to id 4, which no node line declared, throws.
        assertThrows(IOException.class, () -> read(new TgfImporter(), "1\n#\n1 4\n".getBytes()));
    }

    @Test
    void imageModulesWriteTheirFormatsSignature() throws IOException {
        // Each image module must begin its output with its format's signature bytes.
        assertSignature(new BmpFormat(), 0x42, 0x4d);
        assertSignature(new PngFormat(), 0x89, 0x50, 0x4e, 0x47);
        assertSignature(new GifExport(), 0x47, 0x49, 0x46);
        assertSignature(new JpgExport(), 0xff, 0xd8, 0xff);
    }

    static void assertSignature(FileFormat format, int... signature) throws IOException {
        byte[] bytes = write(format, sample());
        assertTrue(bytes.length > 100);
        for (int i = 0; i < signature.length; i++) {
            // The class name identifies the module in a failure message.
            assertEquals((byte) signature[i], bytes[i], format.getClass().getSimpleName());
        }
    }
}
