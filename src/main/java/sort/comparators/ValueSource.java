package sort.comparators;

/**
 * Gives each entry its slot in a value array.
 */
interface ValueSource {
    /**
     * The slot is an index, so it must fit the array read with it.
     */
    int getInt(Object entry);
}
