/*
 * Keeps a force layout's vertices in a map keyed by id, in creation order; createVertex numbers
 * each new vertex by the count so far, so ids run 0, 1, 2 and so on.
 */
package app.layout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.layout2.NodeId;

/**
 * The vertices of a force layout, by id.
 */
class Graph {
    private final Map<NodeId, Vertex> vertices = new LinkedHashMap<>();

    Vertex createVertex(double x, double y, double z, double size, double charge) {
        Vertex vertex = new Vertex(this, new NodeId(vertices.size()), new Vector3(x, y, z), size, charge);
        vertices.put(vertex.getId(), vertex);
        return vertex;
    }

    Vertex getVertex(NodeId id) {
        return vertices.get(id);
    }

    /**
     * Returns a new list, so callers can change the list without touching the map.
     */
    List<Vertex> getVertices() {
        return new ArrayList<>(vertices.values());
    }
}
