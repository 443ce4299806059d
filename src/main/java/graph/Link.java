package graph;

/**
 * A cell of a link set, holding one key.
 */
class Link {
    final Object key;
    /**
     * Both are null for a link that stands alone or first and last in its set.
     */
    Link prev;
    Link next;

    Link(Object key) {
        this.key = key;
    }

    Object key() {
        return key;
    }

    Link next() {
        return next;
    }
}
