package app.sort;

import core.graph.Vertex;

/**
 * What a layer step runs in: it sees each vertex visited and knows which are dummies.
 */
public interface LayoutContext {
    void visit(Vertex vertex);

    boolean isDummy(Vertex vertex);
}
