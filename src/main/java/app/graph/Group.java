package app.graph;

/**
 * A group of a layer, with the links that leave it and those that reach it.
 */
public class Group {
    /**
     * Heads of lists that Link's constructor pushes onto; null while a group has no links.
     */
    Link firstOutgoing;
    Link firstIncoming;

    public Link outgoing() {
        return firstOutgoing;
    }

    public Link incoming() {
        return firstIncoming;
    }
}
