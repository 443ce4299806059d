package app.cell;

import java.util.HashMap;
import java.util.Map;

import graph.model.Vertex;

/**
 * The link of each vertex, made when first asked for.
 */
public class LinkTable {
    private final Map<Vertex, Link> links = new HashMap<>();

    public Link linkFor(Vertex vertex) {
        // Asking twice for the same vertex gives the same link; a link is made only on the first
        // request.
        return links.computeIfAbsent(vertex, Link::new);
    }

    public static class Link {
        private final Vertex vertex;

        Link(Vertex vertex) {
            this.vertex = vertex;
        }
    }
}
