package common.access;

/**
 * A record that values are both read from and written to.
 */
public interface Record extends Setter, Accessor {
}
