package app.stage;

import java.util.ArrayList;
import java.util.List;

import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * Stages run one inside the other: the first appended is outermost, and the last runs the core.
 */
public class CompositeStage extends LayoutStage {
    private final List<LayoutStage> stages = new ArrayList<>();

    public void append(LayoutStage stage) {
        stages.add(stage);
    }

    public void doLayout(LayoutGraph graph) {
        // With no stages appended, the core layouter runs directly.
        if (stages.isEmpty()) {
            doLayoutCore(graph);
            return;
        }
        for (int i = 0; i < stages.size(); i++) {
            // Links each stage to the one after it, and the last to this composite's own core.
            Layouter next = i + 1 < stages.size() ? stages.get(i + 1) : getCoreLayouter();
            stages.get(i).setCoreLayouter(next);
        }
        // Running the first stage runs the rest through these links.
        stages.get(0).doLayout(graph);
    }
}
