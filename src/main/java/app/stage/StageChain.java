package app.stage;

import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * A stage with the layouter it runs at its core.
 */
public class StageChain implements Layouter {
    private final LayoutStage stage;

    public StageChain(LayoutStage stage, Layouter core) {
        this.stage = stage;
        // Sets the stage's core here and replaces any core the stage had before.
        stage.setCoreLayouter(core);
    }

    public void doLayout(LayoutGraph graph) {
        stage.doLayout(graph);
    }
}
