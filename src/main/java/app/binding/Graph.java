package app.binding;

import java.util.List;

import app.graph.NodeList;

/**
 * A planar graph given by its nodes, each with its edges, and by its faces.
 */
public class Graph {
    private final NodeList nodes;
    private final List<?> faces;

    public Graph(NodeList nodes, List<?> faces) {
        this.nodes = nodes;
        this.faces = faces;
    }

    public NodeList getNodes() {
        return nodes;
    }

    public ListCursor getFaces() {
        return new ListCursor(faces);
    }
}
