package app.sort;

/**
 * A chain that entries are placed along, each at an offset and taking an extent.
 */
public interface TargetChain extends NodeChain {
    /**
     * The entry at index starts at offset and spans extent along the chain.
     */
    void place(int index, NodeChain chain, double offset, double extent);
}
