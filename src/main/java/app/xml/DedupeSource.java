package app.xml;

/**
 * Answers the requests of a deduper: its first entry, comparisons and positions.
 */
public interface DedupeSource {
}
