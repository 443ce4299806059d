package engine.shape;

/**
 * How shapes are placed in a region.
 */
public interface Placement {
}
