package graph;

/**
 * A doubly linked list of keys; the link that add returns takes its key out again.
 */
class LinkSet {
    private Link first;
    private Link last;

    Link add(Object key) {
        Link link = new Link(key);
        link.prev = last;
        // The first add sets both the first and the last link.
        if (last == null) {
            first = link;
        } else {
            last.next = link;
        }
        last = link;
        return link;
    }

    /**
     * The link must belong to this set. Its own prev and next are left as they were.
     */
    void remove(Link link) {
        if (link.prev == null) {
            first = link.next;
        } else {
            link.prev.next = link.next;
        }
        if (link.next == null) {
            last = link.prev;
        } else {
            link.next.prev = link.prev;
        }
    }

    Link first() {
        return first;
    }
}
