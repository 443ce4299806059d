package links;

/**
 * A singly linked chain of values; create appends a link at its end.
 */
public class Chain {
    private Link last;

    /**
     * Only the last link is held, so a caller must keep the first link create returned in order to
     * walk the chain.
     */
    public Link create(Object value) {
        Link link = new Link(value);
        // The first link has nothing before it to attach to.
        if (last != null) {
            last.next = link;
        }
        last = link;
        return link;
    }

    public static class Link {
        private final Object value;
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
    }
}
