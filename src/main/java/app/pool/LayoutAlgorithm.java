package app.pool;

import graph.layout.LayoutGraph;

/**
 * Lays out a graph in place.
 */
public interface LayoutAlgorithm {
    /**
     * Results are written into the given graph; nothing is returned.
     */
    void doLayout(LayoutGraph graph);
}
