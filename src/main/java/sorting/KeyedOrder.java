package sorting;

/**
 * An order by key: the key of an entry, and how two entries compare.
 */
public interface KeyedOrder {
    Object keyOf(Object ent);

    /**
     * The result is an Object, so it is not read as an int comparison.
     */
    Object compare(Object e1, Object e2);
}
