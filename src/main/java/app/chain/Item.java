package app.chain;

/**
 * An item that a writer hands to its parts.
 */
public interface Item {
}
