package app.sort;

/**
 * The order a sort step applies.
 */
public interface Order {
}
