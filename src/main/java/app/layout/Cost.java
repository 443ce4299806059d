package app.layout;

/**
 * Marks a layout that weighs node overlaps.
 */
public interface Cost {
}
