package linked;

/**
 * A doubly linked chain of points; a link is its own handle.
 */
public class PointChain {
    /**
     * first and last are null together, exactly when size is 0.
     */
    private Link first;
    private Link last;
    private int size;

    /**
     * A link of the chain, holding one value.
     */
    public static class Link {
        private final Object value;
        private Link previous;
        private Link next;

        Link(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }

        public Link next() {
            return next;
        }

        /**
         * The link is its own handle, so remove only has to cast it back.
         */
        public Object handle() {
            return this;
        }
    }

    public Link first() {
        return first;
    }

    public int size() {
        return size;
    }

    /**
     * Appends in constant time; keep the returned link to remove it later.
     */
    public Link add(Object value) {
        Link link = new Link(value);
        link.previous = last;
        if (last == null) {
            first = link;
        } else {
            last.next = link;
        }
        last = link;
        size++;
        return link;
    }

    // Unlinks the link that the handle names and returns its value; the link keeps its next link.
    public Object remove(Object handle) {
        // A handle that is not a Link throws ClassCastException; it must come from this chain's
        // add.
        Link link = (Link) handle;
        // A null previous marks the first link, and a null next marks the last.
        if (link.previous == null) {
            first = link.next;
        } else {
            link.previous.next = link.next;
        }
        if (link.next == null) {
            last = link.previous;
        } else {
            link.next.previous = link.previous;
        }
        size--;
        return link.value;
    }
}
