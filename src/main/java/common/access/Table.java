package common.access;

/**
 * A table that values are both read from and written to.
 */
public interface Table extends Setter, Accessor {
}
