package geometry;

/**
 * Marks a shape whose size can be scaled along each axis.
 */
interface Scalable {
}
