package app.layout;

/**
 * What a box lays its children out for.
 */
public interface LayoutOwner {
}
