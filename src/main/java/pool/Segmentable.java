package pool;

/**
 * A part of a router that splits path segments.
 */
public interface Segmentable {
}
