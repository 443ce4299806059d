package app.stage;

import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * A layouter that works before and after a core layouter that it runs.
 */
public abstract class LayoutStage implements Layouter {
    /**
     * Stays null until it is set, and doLayoutCore then does nothing.
     */
    private Layouter coreLayouter;

    public Layouter getCoreLayouter() {
        return coreLayouter;
    }

    public void setCoreLayouter(Layouter coreLayouter) {
        this.coreLayouter = coreLayouter;
    }

    protected void doLayoutCore(LayoutGraph graph) {
        // Without a core layouter, the stage does its own work around an empty core step.
        if (coreLayouter != null) {
            coreLayouter.doLayout(graph);
        }
    }
}
