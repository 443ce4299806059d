package cache;

/**
 * A cell of an element list.
 */
public class Link {
    private final Object value;
    /**
     * Null on the last link; the list sets it when it grows.
     */
    Link next;

    Link(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Link getNext() {
        return next;
    }
}
