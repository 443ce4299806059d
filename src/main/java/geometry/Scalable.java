package geometry;

/**
 * Marks a shape that can be scaled.
 */
public interface Scalable {
}
