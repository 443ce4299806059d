package core.links;

import java.util.List;

/**
 * Walks the links that are not done yet; markDone marks the one that next returned last.
 */
public class LinkCursor {
    private final List<Link> links;
    private int index;
    private Link current;

    LinkCursor(List<Link> links) {
        this.links = links;
    }

    public boolean hasMore() {
        // Skips done links, including ones marked while walking.
        while (index < links.size() && links.get(index).done) {
            index++;
        }
        return index < links.size();
    }

    public Link next() {
        if (!hasMore()) {
            throw new java.util.NoSuchElementException();
        }
        current = links.get(index++);
        return current;
    }

    public void markDone() {
        // Throws NullPointerException if next has not been called yet.
        current.done = true;
    }
}
