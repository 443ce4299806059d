package model.graph;

import model.item.GraphItem;

/**
 * A node of a graph hierarchy: its id and the group it stands in.
 */
public class GraphNode implements GraphItem {
    private final int id;
    /**
     * Final, so a node never moves to another group after construction.
     */
    private final BatchAdapter group;

    public GraphNode(int id, BatchAdapter group) {
        this.id = id;
        this.group = group;
    }

    public int getId() {
        return id;
    }

    public BatchAdapter getGroup() {
        return group;
    }
}
