package core.index;

/**
 * An entry at an index.
 */
public interface Entry {
    /**
     * Nothing here bounds the index or keeps it unique.
     */
    int getIndex();
}
