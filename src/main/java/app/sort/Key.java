package app.sort;

/**
 * A key a sort step compares by.
 */
public interface Key {
}
