/*
 * Creates one graph edge for each edge section that closes. The constructor nests a Line child
 * inside a graphics child, so the section's bend points gather in line. init resets those points
 * before each section. end looks up both endpoints in the node map filled by the node readers,
 * creates the edge, and adds a label or bends when the graph supports them. It then files the edge
 * under its id.
 */
package geometry2;

import java.io.IOException;
import java.util.Map;

import app.geometry2.Geometry;
import app.geometry2.Point;
import common.Coordinates;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.layout.LayoutGraph;
import graph.view.EdgeLabel;
import graph.view.EdgeView;
import graph.view.ViewGraph;
import io.BufferedStringWriter;

/**
 * Reads an edge section: the edge runs between the nodes whose ids stand under "source" and
 * "target"; its label and its bends ("graphics" with a "Line" of points) come along.
 */
public class EdgeNode extends ObjectNode {
    private final BufferedStringWriter writer;
    private final Map<String, Node> nodes;
    private final Map<String, Edge> edges;
    private final Geometry graphics = new Geometry();
    private final Point line = new Point();

    public EdgeNode(BufferedStringWriter writer, Map<String, Node> nodes, Map<String, Edge> edges) {
        this.writer = writer;
        this.nodes = nodes;
        this.edges = edges;
        // Registers graphics under this node and Line under graphics, the same nesting the section
        // uses.
        addChild("graphics", graphics);
        graphics.addChild("Line", line);
    }

    public void init() {
        super.init();
        // Clears the bend points gathered for an earlier section, so they do not carry over to
        // this edge.
        line.init();
    }

    public void end() throws IOException {
        Node source = nodes.get(getString("source"));
        Node target = nodes.get(getString("target"));
        // Endpoint nodes must be read before the edge; an id not yet in the map fails the whole
        // read.
        if (source == null || target == null) {
            throw new IOException("Edge between unknown nodes " + getString("source") + " and "
                    + getString("target"));
        }
        Graph graph = writer.getGraph();
        Edge edge = graph.createEdge(source, target);
        if (graph instanceof ViewGraph && getString("label") != null) {
            EdgeView view = ((ViewGraph) graph).getEdgeView(edge);
            EdgeLabel label = view.createEdgeLabel();
            label.setText(getString("label"));
            view.addLabel(label);
        }
        if (graph instanceof LayoutGraph) {
            for (Object o : line.getPoints()) {
                // Each point keeps its coordinates as strings; a non-numeric one throws
                // NumberFormatException below.
                Coordinates.Pair point = (Coordinates.Pair) o;
                ((LayoutGraph) graph).getLayout(edge).addPoint(Double.parseDouble(point.getX()),
                        Double.parseDouble(point.getY()));
            }
        }
        // An edge without an id is still created, but it cannot be looked up by id later.
        if (getString("id") != null) {
            edges.put(getString("id"), edge);
        }
        super.end();
    }
}
