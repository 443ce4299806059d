package core.links;

import app.sort.Region;

/**
 * Joins two regions whose places depend on each other; done once it has been handled.
 */
public class Link {
    private final Region from;
    private final Region to;
    /**
     * Set within core.links by LinkCursor.markDone; cursors skip done links.
     */
    boolean done;

    public Link(Region from, Region to) {
        this.from = from;
        this.to = to;
    }

    public Region from() {
        return from;
    }

    public Region to() {
        return to;
    }
}
