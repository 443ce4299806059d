/*
 * Reads a TGF stream into a view graph, one line at a time, in two phases. The first line that is
 * exactly "#" switches between them: before it each line creates a node, and after it each line
 * creates an edge between nodes already read. Node ids live only in a map local to one read, so
 * they never carry over between calls. The two ignore flags, set before read, drop label text
 * without changing which nodes or edges are made.
 */
package app.export.graphml.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.Node;
import graph.view.EdgeLabel;
import graph.view.EdgeView;
import graph.view.ViewGraph;

/**
 * Reads TGF: lines "id label" for the nodes, a line "#", then lines "source target label" for the
 * edges. Labels are optional and may hold spaces.
 */
public class TgfGraphImporter implements GraphImporter {
    private boolean ignoreNodeLabels;
    private boolean ignoreEdgeLabels;

    public void setIgnoreNodeLabels(boolean ignore) {
        ignoreNodeLabels = ignore;
    }

    public void setIgnoreEdgeLabels(boolean ignore) {
        ignoreEdgeLabels = ignore;
    }

    public void read(ViewGraph graph, InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        Map<String, Node> nodes = new HashMap<>();
        boolean edges = false;
        // Each line is trimmed first, so blank lines are skipped and a "#" padded with spaces
        // still switches phase; a later "#" in the edge phase is parsed as an edge line.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (!edges && line.equals("#")) {
                edges = true;
                continue;
            }
            // The split limit keeps inner spaces in the last field: the node line "n1 first node"
            // gives ["n1", "first node"], and the edge line "n1 n2 goes to" gives ["n1", "n2",
            // "goes to"].
            String[] parts = line.split("\\s+", edges ? 3 : 2);
            if (!edges) {
                Node node = graph.createNode();
                // A repeated id creates a second node, and the map then points to the newer one,
                // so later edges attach to it.
                nodes.put(parts[0], node);
                if (parts.length > 1 && !ignoreNodeLabels) {
                    graph.getRealizer(node).setLabelText(parts[1]);
                }
            } else {
                Node source = nodes.get(parts[0]);
                Node target = parts.length > 1 ? nodes.get(parts[1]) : null;
                // An edge line with only one field, or with an id not listed before the "#", ends
                // the whole read with an IOException; nodes and edges already made stay in the
                // graph.
                if (source == null || target == null) {
                    throw new IOException("Edge between unknown nodes: " + line);
                }
                Edge edge = graph.createEdge(source, target);
                if (parts.length > 2 && !ignoreEdgeLabels) {
                    EdgeView view = graph.getEdgeView(edge);
                    EdgeLabel label = view.createEdgeLabel();
                    label.setText(parts[2]);
                    view.addLabel(label);
                }
            }
        }
    }
}
