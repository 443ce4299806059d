package app.graph;

/**
 * A link from one group to another; it joins the front of both groups' link lists when made.
 */
public class Link {
    private final Group from;
    private final Group to;
    private final Link nextOutgoing;
    private final Link nextIncoming;

    public Link(Group from, Group to) {
        this.from = from;
        this.to = to;
        // Pushes onto the front of both lists, so walking from firstOutgoing or firstIncoming
        // gives links newest first.
        nextOutgoing = from.firstOutgoing;
        from.firstOutgoing = this;
        nextIncoming = to.firstIncoming;
        to.firstIncoming = this;
    }

    public Group from() {
        return from;
    }

    public Group to() {
        return to;
    }

    public Link nextOutgoing() {
        return nextOutgoing;
    }

    public Link nextIncoming() {
        return nextIncoming;
    }

    // Between the cells of a tree, the link leads from a cell to one of its children.
    public Cell getSource() {
        // Throws ClassCastException unless the group is a Cell.
        return (Cell) from;
    }

    public Cell getTarget() {
        return (Cell) to;
    }

    /**
     * Same link as nextOutgoing: a tree walk follows only outgoing links.
     */
    public Link getNext() {
        return nextOutgoing;
    }
}
