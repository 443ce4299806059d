package app.binding.dedupe;

/**
 * A batch of items to dedupe.
 */
public interface Batch {
}
