package core.layout;

/**
 * An item that a layout places.
 */
public interface LayoutItem {
}
