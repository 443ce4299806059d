package core.data;

/**
 * A run of keys a buffered sort works on.
 */
public interface Segment {
}
