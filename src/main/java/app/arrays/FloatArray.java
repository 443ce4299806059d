package app.arrays;

/**
 * An entry of a chain of float arrays, with its key, the key of the other end, the next entry
 * and the entry that stands for none.
 */
public interface FloatArray {
    FloatArrayKey getKey();

    FloatArrayKey getOtherKey();

    /**
     * The following entry in the chain of float arrays.
     */
    FloatArray getNext();

    FloatArray getNull();
}
