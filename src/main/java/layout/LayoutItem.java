package layout;

/**
 * An element of a layout.
 */
public interface LayoutItem {
}
