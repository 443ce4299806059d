package core.graph;

/**
 * A node of a sequence graph, numbered by index.
 */
public interface Node3 {
    /**
     * A plain int; nothing here checks that it is unique or in range.
     */
    int index();
}
