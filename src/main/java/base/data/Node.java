package base.data;

/**
 * A tree node whose children are linked in the order they were added.
 */
public class Node {
    private NodeLink first;
    private NodeLink last;

    public void add(Node child) {
        NodeLink link = new NodeLink(child);
        // An empty node has a null last link, so the first child becomes both first and last.
        if (last == null) {
            first = link;
        } else {
            last.next = link;
        }
        last = link;
    }

    public NodeLink firstChild() {
        return first;
    }
}
