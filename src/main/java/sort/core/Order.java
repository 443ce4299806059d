package sort.core;

/**
 * The order that a sorter takes.
 */
public interface Order {
}
