package app.sort;

/**
 * A partition of an interval into a chain of nodes.
 */
public interface Partition {
    Part left();

    /**
     * A side of the partition; its chain starts at the node it gives.
     */
    interface Part {
        Node simpson();
    }
}
