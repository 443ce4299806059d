/*
 * Builds a staged layout from a constraint graph builder running four passes and a sequence of
 * stages, then pushes a width and a height into the builder and the current primary and secondary
 * stages. Each setter stores its value and then adjusts only those parts whose runtime type
 * matches an instanceof check.
 */
package app;

import app.graph.ConstraintGraphBuilder;
import layout.stages.StagedLayout;

public class GraphLayout extends StagedLayout {

    public GraphLayout() {
        setStage(new StagedLayout.InitialStage());
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder();
        builder.setActive(true);
        builder.setPasses(4);
        setBuilder(builder);
        setStage(new StagedLayout.SizedStage());
        setStage(new StagedLayout.RatioStage());

        // Runs after every setStage call so the setters' type checks see the installed stages.
        setWidth(1.0);
        setHeight(20);
    }

    double width;

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
        // Only the horizontal scale follows width; the vertical scale stays fixed at 1.0.
        if (getPrimaryStage() instanceof StagedLayout.SizedStage) {
            ((StagedLayout.SizedStage) getPrimaryStage()).getSizing().setScale(width, 1.0);
        }
        if (getSecondaryStage() instanceof StagedLayout.RatioStage) {
            ((StagedLayout.RatioStage) getSecondaryStage()).setRatio(0.125);
        }
    }

    int height;
    int reserved;
    int spare;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        if (getBuilder() instanceof ConstraintGraphBuilder) {
            ((ConstraintGraphBuilder) getBuilder()).setHeight(height);
        }
        if (getPrimaryStage() instanceof StagedLayout.SizedStage) {
            StagedLayout.SizedStage stage = (StagedLayout.SizedStage) getPrimaryStage();
            // Spacing is twice the height, so the default height 20 gives spacing 40 and minimum
            // size 20.
            stage.getSizing().setSpacing(2 * height);
            stage.getSizing().setMinimumSize(height);
        }
        // Integer division truncates, then the result is capped at 20: height 5 gives margin 2,
        // height 20 gives 10, height 50 gives 20.
        if (getSecondaryStage() instanceof StagedLayout.MarginStage) {
            ((StagedLayout.MarginStage) getSecondaryStage()).getMargins().setMargin(java.lang.Math.min(20, height / 2));
        }
        if (getSecondaryStage() instanceof StagedLayout.RatioStage) {
            ((StagedLayout.RatioStage) getSecondaryStage()).setRatio(0.125);
        }
    }
}
