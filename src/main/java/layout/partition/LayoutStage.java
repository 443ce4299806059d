package layout.partition;

import layouter.Layouter;

/**
 * A layout step that may run another one, its core layout, as part of its work.
 */
public abstract class LayoutStage extends app.stage.LayoutStage {
    /**
     * Another name for getCoreLayouter; both read the same value.
     */
    public Layouter getCoreLayout() {
        return getCoreLayouter();
    }

    public void setCoreLayout(Layouter coreLayout) {
        setCoreLayouter(coreLayout);
    }
}
