package layouter;

import graph.layout.LayoutGraph;

/**
 * Lays out a graph in place.
 */
public interface Layouter {
    /**
     * Results are written into the given graph; nothing is returned.
     */
    void doLayout(LayoutGraph graph);
}
