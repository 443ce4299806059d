package order;

/**
 * Holds a graph node, or the list of graph nodes that a node stands for.
 */
public class NodeWrapper extends Wrapper {
    public NodeWrapper(Object nodes) {
        super(nodes);
    }
}
