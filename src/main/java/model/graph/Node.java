package model.graph;

/**
 * A node with a number and the links that leave it, in the order they were made.
 */
public class Node {
    private final int index;
    private Link firstLink;
    private Link lastLink;

    public Node(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    public Link firstLink() {
        return firstLink;
    }

    /**
     * Appends, so firstLink walks the links in the order they were made; one target may be linked
     * twice.
     */
    public Link link(Node target) {
        Link link = new Link(target);
        // firstLink and lastLink stay null together until the first link is made.
        if (lastLink == null) {
            firstLink = link;
        } else {
            lastLink.next = link;
        }
        lastLink = link;
        return link;
    }
}
