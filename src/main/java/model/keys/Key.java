package model.keys;

/**
 * The key a tree node is ordered by.
 */
public interface Key {
}
