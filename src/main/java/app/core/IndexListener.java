package app.core;

/**
 * Drops the index of a run, and lets go of its layout, once the run ends.
 */
public class IndexListener {
    private Index index;
    private Layout layout;

    public void attachIndex(Index index) {
        this.index = index;
    }

    public void attachLayout(Layout layout) {
        this.layout = layout;
    }

    public void runFinished() {
        if (index != null) {
            index.drop();
        }
        // Both are cleared, so a second runFinished() drops nothing again and holds nothing of the
        // run.
        index = null;
        layout = null;
    }
}
