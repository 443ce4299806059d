package core.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node known by its key; a node that others were merged into holds them as members.
 */
public class Node {
    public Object key;
    private final List<Node> members = new ArrayList<>();

    public Node(Object key) {
        this.key = key;
    }

    /**
     * Members are kept in the order added; the same node may be added twice.
     */
    public void add(Node member) {
        members.add(member);
    }
}
