package dedupe.model;

/**
 * The outcome of comparing two entries.
 */
public interface Comparison {
}
