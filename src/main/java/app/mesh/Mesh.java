package app.mesh;

import java.util.ArrayList;
import java.util.List;

/**
 * A mesh of nodes and the faces between their edges.
 */
public class Mesh {

    /**
     * A face: the edges around it, in order.
     */
    public static class Face {
        private final List<Object> edges = new ArrayList<>();

        public Cursor edges() {
            // Each call gives a new cursor at the first edge over the live list.
            return new Cursor(edges);
        }
    }
}
