package app;

/**
 * A segment that a selector may accept.
 */
public interface Segment {
}
