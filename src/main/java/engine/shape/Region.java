package engine.shape;

/**
 * A region that shapes are placed in.
 */
public interface Region {
}
