package app.layout;

/**
 * What layout tree nodes are placed in.
 */
public interface Container {
}
