package pool;

/**
 * A step that arranges the items of a diagram graph.
 */
public interface LayoutStep {
    /**
     * Returns nothing, so its work goes into the given graph.
     */
    void arrange(Diagram.Content.Graph graph);
}
