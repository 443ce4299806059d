package app.mesh;

import java.util.ArrayList;
import java.util.List;

/**
 * A mesh node with its outgoing edges.
 */
public class Node {
    private final List<Object> outEdges = new ArrayList<>();

    public int outDegree() {
        return outEdges.size();
    }

    public Cursor outEdges() {
        // Each call gives a new cursor at the first out edge.
        return new Cursor(outEdges);
    }
}
