package spacing;

import app.stage.LayoutStage;
import graph.layout.LayoutGraph;
import layouter.OverlapRemover;

/**
 * After its core has run, moves nodes apart so that no two come closer than the spacing.
 */
public class SpacingStage extends LayoutStage {
    private final double spacing;

    public SpacingStage(double spacing) {
        this.spacing = spacing;
    }

    public void doLayout(LayoutGraph graph) {
        // The core runs first, so overlap removal sees its final positions.
        doLayoutCore(graph);
        // A fresh remover per run, so the spacing set here always applies.
        OverlapRemover remover = new OverlapRemover();
        remover.setMinimalDistance(spacing);
        remover.doLayout(graph);
    }
}
