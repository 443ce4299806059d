package app.graph;

/**
 * A cell of a tree: a group whose outgoing links lead to its children, the last made first.
 */
public class Cell extends Group {
    /**
     * Walks the whole list on each call, one step per child.
     */
    public int getCount() {
        int count = 0;
        for (Link link = outgoing(); link != null; link = link.nextOutgoing()) {
            count++;
        }
        return count;
    }

    /**
     * Returns the most recently made child, or null when there is none.
     */
    public Link firstLink() {
        return outgoing();
    }
}
