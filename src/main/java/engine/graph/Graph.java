package engine.graph;

/**
 * A graph whose nodes a graph cursor walks.
 */
public class Graph extends graph.base.Graph {
    public GraphCursor cursor() {
        // Makes a fresh cursor over the nodes on each call.
        return new GraphCursor(nodes());
    }
}
