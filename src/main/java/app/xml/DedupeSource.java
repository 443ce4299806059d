package app.xml;

import app.Position;
import dedupe.model.Comparison;
import dedupe.model.Entry;

/**
 * Answers the requests of a deduper: its first entry, comparisons and positions.
 */
public interface DedupeSource {
    Entry firstEntry(Deduper deduper);

    Comparison compare(Deduper deduper, Entry first, Position firstPosition, Entry second,
            Position secondPosition);

    Position locate(Deduper deduper, Entry entry);
}
