package cache;

import java.util.List;

/**
 * Walks a list of nodes: next gives the node it stands on, advance moves on.
 */
public class NodeCursor {
    private final List<Object> nodes;
    private int index;

    NodeCursor(List<Object> nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return index < nodes.size();
    }

    /**
     * Does not advance, so two calls give the same node; past the end, get throws.
     */
    public Object next() {
        return nodes.get(index);
    }

    public void advance() {
        index++;
    }
}
