package core.model;

/**
 * A key known by its index.
 */
public interface Key {
    /**
     * The index an entry is ordered by when this key is one of its keys.
     */
    int getIndex();
}
