/*
 * Turns a graph into a GML tree by handing encoders to a GraphWriter: box and label encoders go
 * into a LabelPanel, and the edge encoder stands alone. Each encoder is given the object to write
 * and a GmlWriter, and adds attributes or nested sections to the section that is open. The graph
 * reaches the writer wrapped in GraphData.
 */
package xmlio;

import java.io.IOException;

import app.data.GraphData;
import app.geometry2.GmlWriter;
import app.geometry2.LabelPanel;
import app.geometry2.ObjectEncoder;
import graph.base.Edge;
import graph.base.Graph;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import graph.view.EdgeView;
import graph.view.LabelView;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;
import graphml.GraphWriter;

/**
 * Writes a view graph as a GML tree: the document head, then the graph with its nodes (id, label,
 * box, labels) and edges (source, target, label, bends). The box is given by its centre and size.
 */
public class GraphSerializer {
    public void write(Graph graph, XmlWriter writer) throws IOException {
        LabelPanel nodes = new LabelPanel(GraphSerializer::writeBox, GraphSerializer::writeLabel);
        ObjectEncoder edges = GraphSerializer::writeEdge;
        new GraphWriter(new app.geometry2.Graph(nodes, edges)).write(new GraphData(graph), writer);
    }

    private static void writeBox(Object o, GmlWriter writer) throws IOException {
        NodeRealizer box = (NodeRealizer) o;
        // x and y give the centre, not the corner: a box at x 10 and width 40 writes x 30.
        writer.addAttribute("x", box.getX() + box.getWidth() / 2);
        writer.addAttribute("y", box.getY() + box.getHeight() / 2);
        writer.addAttribute("w", box.getWidth());
        writer.addAttribute("h", box.getHeight());
    }

    private static void writeLabel(Object o, GmlWriter writer) throws IOException {
        writer.addStringAttribute("text", ((LabelView) o).getText());
    }

    private static void writeEdge(Object o, GmlWriter writer) throws IOException {
        Edge edge = (Edge) o;
        // Endpoints are written as node indices.
        writer.addAttribute("source", edge.source().index());
        writer.addAttribute("target", edge.target().index());
        // A label is written only when the edge's graph is a view graph, and only the first label.
        if (edge.graph() instanceof ViewGraph) {
            EdgeView view = ((ViewGraph) edge.graph()).getEdgeView(edge);
            if (view.labelCount() > 0) {
                writer.addStringAttribute("label", view.getLabel(0).getText());
            }
        }
        // Bends are written only for a layout graph, and only when it has points, so a plain graph
        // gives just source and target.
        if (edge.graph() instanceof LayoutGraph) {
            EdgeLayout path = ((LayoutGraph) edge.graph()).getLayout(edge);
            if (path.pointCount() > 0) {
                writer.beginSection("graphics");
                writer.beginSection("Line");
                for (int i = 0; i < path.pointCount(); i++) {
                    Point point = path.getPoint(i);
                    writer.beginSection("point");
                    writer.addAttribute("x", point.getX());
                    writer.addAttribute("y", point.getY());
                    writer.endSection();
                }
                // The two closing calls end Line and then graphics, in the reverse of their
                // opening order.
                writer.endSection();
                writer.endSection();
            }
        }
    }
}
