package engine.data;

/**
 * A sequence of elements that a step walks.
 */
public interface Sequence {
}
