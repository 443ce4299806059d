package util.chain;

/**
 * Something that stands at an index.
 */
public interface Target {
    /**
     * Where this object stands; the index is all that places it.
     */
    int index();
}
