package layouter;

import graph.layout.LayoutGraph;

/**
 * Runs a layouter, with all the stages it is chained behind, as one piece of work.
 */
public class Group implements Layouter {
    private final Layouter layouter;

    public Group(Layouter layouter) {
        this.layouter = layouter;
    }

    /**
     * The graph is handed on as it is; the wrapped layouter does the work.
     */
    public void doLayout(LayoutGraph graph) {
        layouter.doLayout(graph);
    }
}
