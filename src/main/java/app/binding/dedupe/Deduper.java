package app.binding.dedupe;

/**
 * Removes repeated items.
 */
public interface Deduper {
}
