package app.chain;

/**
 * Hands out the current deduper and extends a buffer's queue to a length.
 */
public interface Sequence {
}
