package explore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Graph;
import graph.base.Node;
import search.support.Cursor;
import search.support.Vertex;

/**
 * Explores a graph from its first node, edges taken in both directions; each node stands for one
 * vertex, and a vertex counts as visited from its first visit on (the start from the beginning).
 */
public class Explorer {
    private final Graph graph;
    private final Map<Node, Vertex> vertices = new HashMap<>();
    private final Set<Vertex> visited = new HashSet<>();

    public Explorer(Graph graph) {
        this.graph = graph;
    }

    public Vertex start() {
        // An empty graph has no start, so callers must handle null.
        if (graph.nodeCount() == 0) {
            return null;
        }
        Vertex start = vertexOf(graph.first());
        // The start is marked visited at once, so visiting it later returns false.
        visited.add(start);
        return start;
    }

    public Neighbors neighbors(Vertex vertex) {
        List<Vertex> list = new ArrayList<>();
        Node node = vertex.node();
        // Every edge of the node counts, whatever its direction. A neighbour joined by two edges
        // appears twice in the list.
        for (EdgeCursor edges = node.edges(); edges.ok(); edges.next()) {
            Edge edge = edges.edge();
            // Neighbours are listed whether visited or not; visit tells the new ones apart.
            list.add(vertexOf(edge.opposite(node)));
        }
        return new Neighbors(list);
    }

    /**
     * Returns true when the vertex is seen for the first time.
     */
    public boolean visit(Vertex vertex) {
        return visited.add(vertex);
    }

    /**
     * Lets go of what the exploration kept.
     */
    public void finish() {
        // After this, the same nodes get new Vertex objects, and nothing counts as visited.
        vertices.clear();
        visited.clear();
    }

    private Vertex vertexOf(Node node) {
        // One Vertex per node, so the visited set sees every repeat as the same vertex.
        return vertices.computeIfAbsent(node, Vertex::new);
    }

    public static class Neighbors {
        private final List<Vertex> vertices;

        Neighbors(List<Vertex> vertices) {
            this.vertices = vertices;
        }

        public Cursor cursor() {
            return new Cursor(vertices);
        }
    }
}
