package cache;

/**
 * An item of a tree store.
 */
public class Item extends Element {
}
