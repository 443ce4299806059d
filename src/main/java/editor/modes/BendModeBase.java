package editor.modes;

/**
 * Base of the modes that edit bends: the graph they edit, and whether self-loops are re-routed
 * when their bends change.
 */
public class BendModeBase extends EditorMode {
    /**
     * Each mode has its own graph, apart from other modes.
     */
    private final Graph2D graph = new Graph2D();
    private boolean flagged;

    public Graph2D getGraph2D() {
        return graph;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
