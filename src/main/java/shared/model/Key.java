package shared.model;

/**
 * A key that nodes and entries are looked up by.
 */
public interface Key {
}
