package core.model;

/**
 * A slot known by its index.
 */
public interface Slot {
    /**
     * The index an entry is ordered by through this slot.
     */
    int getIndex();
}
