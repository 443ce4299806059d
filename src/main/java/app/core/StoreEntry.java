package app.core;

/**
 * A stored value that knows the key it is stored under and its store.
 */
public class StoreEntry implements Element {
    private Key key;
    private SerialWriter store;

    /**
     * The key and the store stay null until set.
     */
    public void setKey(Key key) {
        this.key = key;
    }

    public void setStore(SerialWriter store) {
        this.store = store;
    }
}
