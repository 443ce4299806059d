package app.binding.adapter;

import java.util.Iterator;

import app.binding.dedupe.Batch;
import app.binding.dedupe.Deduper;

/**
 * Base class for adapters that hand out iterators backed by a {@link Deduper}.
 * Setting a new deduper resets the adapter.
 */
abstract class BatchAdapter {

    Deduper deduper;

    /**
     * Leaves deduper null and skips reset(); setDeduper must be called first.
     */
    BatchAdapter() {

    }

    BatchAdapter(Deduper deduper) {
        // Calls the abstract reset() from the constructor, so it runs before any subclass field
        // initializers or constructor body have executed.
        setDeduper(deduper);
    }

    void setDeduper(Deduper deduper) {
        this.deduper = deduper;
        reset();
    }
    protected abstract void reset();
    abstract Iterator dedupe(Batch batch);

    abstract Iterator createIterator();
}
