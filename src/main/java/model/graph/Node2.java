package model.graph;

/**
 * A node held in a container.
 */
public class Node2 {
    private final Object container;

    public Node2(Object container) {
        this.container = container;
    }

    public Object getContainer() {
        return container;
    }
}
