package app.store;

/**
 * A value as it stands in a container, which its owner is.
 */
public class Entry {
    /**
     * Both fields are final, so an entry keeps its owner and value.
     */
    private final Object owner;
    private final Object value;

    public Entry(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    public Object owner() {
        return owner;
    }

    public Object value() {
        return value;
    }
}
