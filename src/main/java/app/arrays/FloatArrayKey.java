package app.arrays;

/**
 * The key of a float array, known by its index.
 */
public interface FloatArrayKey {
    /**
     * The index by which this key is known.
     */
    int getIndex();
}
