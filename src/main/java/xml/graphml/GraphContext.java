package xml.graphml;

/**
 * The context of writing the nodes of a graph. While it is disabled, the Table children of nodes
 * are left out, as they have been written ahead of their nodes.
 */
public class GraphContext implements Context {
    /**
     * Starts enabled, so Table children are written until it is turned off.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
