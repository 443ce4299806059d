/*
 * Declares four callbacks that take deduplication changes, each with a key. Source here resolves
 * to app.xml.dedupe.Source in this package, not app.xml.Source.
 */
package app.xml.dedupe;

import core.batch.BatchAdapter;
import core.batch.Entry;

/**
 * Takes the changes that deduplication makes under a key.
 */
interface DedupeHandler {
    void update(Entry originalElement, String key, Source elementToUpdate);

    void add(BatchAdapter batchContainer, String key, Source elementToUpdate);

    void remove(core.batch.BatchContainer batchContainer, String key, Source elementToUpdate);

    void insert(app.xml.Batch batch, String key, Source elementToUpdate);
}
