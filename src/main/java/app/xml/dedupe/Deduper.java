/*
 * Supplies a DedupeHandler whose four callbacks ignore every argument, so passing it where a
 * handler is required leaves batches, entries and sources untouched.
 */
package app.xml.dedupe;

import core.batch.BatchAdapter;
import core.batch.Entry;

// Shared handler whose operations all do nothing.
class Deduper implements DedupeHandler {

    /**
     * The class holds no fields, so this single instance can be reused by every caller.
     */
    public static final Deduper INSTANCE = new Deduper();

    @Override
    public void update(Entry originalElement, String key, Source elementToUpdate) {

    }

    @Override
    public void add(BatchAdapter batchContainer, String key, Source elementToUpdate) {

    }

    @Override
    public void remove(core.batch.BatchContainer batchContainer, String key, Source elementToUpdate) {

    }

    @Override
    public void insert(app.xml.Batch batch, String key,Source elementToUpdate) {
    }

}
