package core.data;

/**
 * A source of keyed values, read through its table.
 */
public interface Source {
    /**
     * Typed Object; which type the table has is up to the source.
     */
    Object getTable();
}
