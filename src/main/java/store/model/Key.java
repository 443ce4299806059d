package store.model;

/**
 * The key of a record.
 */
public interface Key {
}
