package app.layout;

import graph.layout.LayoutGraph;

/**
 * The graph a layout runs on.
 */
public class LayoutContext {
    /**
     * Fixed at construction; subclasses such as GraphInformation read it through getGraph().
     */
    private final LayoutGraph graph;

    public LayoutContext(LayoutGraph graph) {
        this.graph = graph;
    }

    public LayoutGraph getGraph() {
        return graph;
    }
}
