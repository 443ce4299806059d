package geometry2;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.Node;
import io.BufferedStringWriter;

/**
 * Reads a graph section: its nodes and edges are kept by their GML ids.
 */
public class ElementNode extends ObjectNode {
    public final Map<String, Node> nodes = new HashMap<>();
    public final Map<String, Edge> edges = new HashMap<>();
    final BufferedStringWriter writer;

    public ElementNode(BufferedStringWriter writer) {
        this.writer = writer;
    }

    public void init() {
        super.init();
        // Ids hold within one graph section, so the maps of the section before are dropped.
        nodes.clear();
        edges.clear();
    }
}
