package app.util;

/**
 * An item that an element is created for.
 */
public interface Item {
}
