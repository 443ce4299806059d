package app.layout;

/**
 * Makes what a box holds for an element and for an item.
 */
public abstract class Cache {
}
