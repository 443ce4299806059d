package layout;

/**
 * Told of layout changes.
 */
public interface LayoutListener {
}
