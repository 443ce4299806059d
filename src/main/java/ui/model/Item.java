package ui.model;

/**
 * An item that a box holds a slot for.
 */
public interface Item {
}
