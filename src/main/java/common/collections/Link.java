package common.collections;

/**
 * Joins a first and a second value.
 */
public interface Link {
    /**
     * The two joined values, in fixed order: first, then second.
     */
    Object first();

    Object second();
}
