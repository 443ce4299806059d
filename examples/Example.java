import java.io.FileOutputStream;
import java.io.OutputStream;

import app.GraphLayout;
import app.export.graphml.GmlOutput;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.view.ViewGraph;

/**
 * Builds a small graph, lays it out with GraphLayout, prints each node's position and writes the
 * graph as GML to the file named on the command line.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ViewGraph graph = new ViewGraph();
        Node a = node(graph, "a");
        Node b = node(graph, "b");
        Node c = node(graph, "c");
        Node d = node(graph, "d");
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(b, d);
        graph.createEdge(c, d);

        // The layout runs before the loop below, so the printed positions are those the layout
        // set.
        new GraphLayout().doLayout(graph);

        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Node node = nodes.node();
            System.out.println(graph.getRealizer(node).getLabelText() + " at " + graph.getX(node) + ", " + graph.getY(node));
        }
        // args[0] is read only here, after the layout and the printing, so a missing argument
        // throws ArrayIndexOutOfBoundsException at this point and no file is written.
        try (OutputStream out = new FileOutputStream(args[0])) {
            new GmlOutput().write(graph, out);
        }
    }

    private static Node node(ViewGraph graph, String label) {
        Node node = graph.createNode();
        // Every node gets the same 30 by 20 size before the layout runs.
        graph.setSize(node, 30, 20);
        graph.getRealizer(node).setLabelText(label);
        return node;
    }
}
