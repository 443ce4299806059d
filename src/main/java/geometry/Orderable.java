package geometry;

/**
 * Orders three objects: the sign of the result tells their turn.
 */
public interface Orderable {
    /**
     * Only the sign of the result carries meaning.
     */
    int compare(Object object, Object object1, Object object2);
}
