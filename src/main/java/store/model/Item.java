package store.model;

/**
 * An item appended to a record list.
 */
public interface Item {
}
