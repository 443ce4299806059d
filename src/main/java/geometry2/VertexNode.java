/*
 * Creates one graph node for each node section that closes. graphics gathers the box values. Each
 * LabelGraphics child handed to add contributes its text. At end the node gets a size and a centre
 * when the graph is a LayoutGraph and labels when it is a ViewGraph. It is then stored by id in
 * the map that edge readers use to find endpoints.
 */
package geometry2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.geometry2.Geometry;
import graph.base.Graph;
import graph.base.Node;
import graph.layout.LayoutGraph;
import graph.view.LabelView;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;
import io.BufferedStringWriter;

/**
 * Reads a node section: its id, its box from "graphics" (centre x, y and size w, h) and its labels,
 * one per "LabelGraphics" section, else the "label" value.
 */
public class VertexNode extends ObjectNode {
    private final BufferedStringWriter writer;
    private final Map<String, Node> nodes;
    private final Geometry graphics = new Geometry();
    private final Geometry labelGraphics = new Geometry();
    private final List<String> labels = new ArrayList<>();

    public VertexNode(BufferedStringWriter writer, Map<String, Node> nodes) {
        this.writer = writer;
        this.nodes = nodes;
        addChild("graphics", graphics);
        addChild("LabelGraphics", labelGraphics);
    }

    public void init() {
        super.init();
        // Resets the box values and the collected label texts, so one reader can serve section
        // after section.
        graphics.init();
        labels.clear();
    }

    public void add(Geometry child) {
        // Any child other than labelGraphics is ignored here; graphics is read directly at end.
        if (child == labelGraphics) {
            labels.add(child.getString("text"));
        }
    }

    public void end() throws IOException {
        Graph graph = writer.getGraph();
        Node node = graph.createNode();
        if (graph instanceof LayoutGraph) {
            LayoutGraph layout = (LayoutGraph) graph;
            // A missing w, h, x or y becomes 0, so a section without graphics yields a zero-size
            // node at the origin.
            layout.setSize(node, graphics.getDouble("w", 0), graphics.getDouble("h", 0));
            layout.setCenter(node, graphics.getDouble("x", 0), graphics.getDouble("y", 0));
        }
        if (graph instanceof ViewGraph) {
            NodeRealizer realizer = ((ViewGraph) graph).getRealizer(node);
            // The plain label value is used only when no LabelGraphics gave a text, and an empty
            // value counts as none; for example label "A" together with two LabelGraphics sections
            // yields only those two labels.
            if (labels.isEmpty() && getString("label") != null && !getString("label").isEmpty()) {
                labels.add(getString("label"));
            }
            for (String text : labels) {
                LabelView label = new LabelView();
                // A LabelGraphics section without text leaves a null entry, which is shown as an
                // empty label.
                label.setText(text == null ? "" : text);
                realizer.addLabel(label);
            }
        }
        if (getString("id") != null) {
            nodes.put(getString("id"), node);
        }
        super.end();
    }
}
