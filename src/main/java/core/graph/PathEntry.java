package core.graph;

import java.util.Map;

/**
 * An entry of a path, which stands for a vertex in the scope it is looked up in.
 */
public class PathEntry {
    // The vertex the scope gives this entry, or null.
    public Vertex lookup(Map<?, ?> scope) {
        // Looked up by this entry itself; a value that is not a Vertex throws ClassCastException.
        return (Vertex) scope.get(this);
    }
}
