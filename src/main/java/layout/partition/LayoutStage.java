package layout.partition;

import graph.layout.LayoutGraph;

/**
 * A layout step that may run another one, its core layout, as part of its work.
 */
public abstract class LayoutStage {
    private LayoutStage coreLayout;

    public abstract void doLayout(LayoutGraph graph);

    public LayoutStage getCoreLayout() {
        return coreLayout;
    }

    public void setCoreLayout(LayoutStage coreLayout) {
        this.coreLayout = coreLayout;
    }
}
