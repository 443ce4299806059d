package cell;

/**
 * An element of a cell that shows a graph.
 */
public class Element {
    /**
     * Set once; isReady asks this graph whether its layout is finished.
     */
    private final Graph graph;

    public Element(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}
