package app.layout;

/**
 * An item of a box's owner.
 */
public interface Item {
}
