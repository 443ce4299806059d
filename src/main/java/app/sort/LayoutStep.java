package app.sort;

/**
 * A step of a layered layout.
 */
public interface LayoutStep {
}
