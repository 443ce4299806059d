package geometry2;

import io.BufferedStringWriter;

//builds the graph entry with its node and edge entries
public class Graph implements Record {

    /**
     * value must be an ElementNode; any other node type makes the cast throw ClassCastException.
     */
    public Tree.Node createEdge(BufferedStringWriter writer, Tree.Node value) {
        ElementNode element = (ElementNode) value;
        return new EdgeNode(writer, element.nodes, element.edges);
    }

    public Tree.Node create(BufferedStringWriter writer) {
        ObjectNode root = new ObjectNode();
        root.put("graph", (ObjectNode) createGraph(writer, root));
        return root;
    }

    /**
     * The node entry is put before the edge entry, so that is the order they are inserted into the
     * graph.
     */
    public Tree.Node createGraph(BufferedStringWriter writer, Tree.Node value) {
        ObjectNode graph = new ElementNode(writer);
        graph.put("node", (ObjectNode) createNode(writer, graph));
        graph.put("edge", (ObjectNode) createEdge(writer, graph));
        return graph;
    }

    /**
     * Same precondition as createEdge: value must be an ElementNode, and only its nodes are used.
     */
    public Tree.Node createNode(BufferedStringWriter writer, Tree.Node value) {
        ElementNode element = (ElementNode) value;
        return new VertexNode(writer, element.nodes);
    }
}
