package app.graph;

/**
 * An element of a document, known by its key.
 */
public class Deduper {
    private final Object key;

    public Deduper(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }
}
