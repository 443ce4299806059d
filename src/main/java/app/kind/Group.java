package app.kind;

/**
 * The group that a kind belongs to.
 */
public interface Group {
}
