/*
 * Snapshots a sink's entries into lock, walks the batch's elements to gather entries into pending,
 * then swaps pending entries for their batch-resolved forms and drops the pending set from lock.
 * create chains reset and flush and returns lock. Both lists are cleared at each reset.
 */
package app.buffer;

import app.core.Entry;
import app.core.EntryCursor;
import app.core.EntryList;
import app.core.Sink;
import app.event.Callback;
import app.event.Element;
import app.event.Options;
import app.event.Walker;
import app.lookup.EntryCollector;

/**
 * Tracks a sink's entries and the entries a batch resolves from them.
 */
public class BufferedStringWriter {

    private Sink sink;
    private Options options;
	private BatchAdapter batch;
    private EntryList pending;
    private EntryList lock;


    public BufferedStringWriter(Sink sink, Options options) {
        this.sink    = sink;
        this.options = options;
        this.batch   = new BatchAdapter(sink, this.options);
        this.pending = new EntryList();
        this.lock    = new EntryList();
    }


    public void flush() {
        batch.flush();
    }


    public EntryList getLock() {
        return lock;
    }


    public EntryList getPending() {
        return pending;
    }


    public static EntryList create(Sink sink, Options options) {
        BufferedStringWriter writer = new BufferedStringWriter(sink, options);
        // reset must precede flush so the batch has begun and finished before its output is
        // flushed.
        writer.reset();
        writer.flush();
        return writer.getLock();
    }


    public void reset() {
        // The flag is read once, so changes during the loop are not seen; when nonzero, reset
        // returns after the first resolve, skipping removeAll and finish.
        int flag = ControlFlags.state;
        pending.clear();
        lock.clear();
        lock.addAll(sink.entries());
        batch.begin();
        batch.prepare();
        // Runs after lock is filled and the batch prepared; it is what fills pending.
        init();
        EntryCursor cursor = pending.cursor();
        cursor.first();
        // swap each collected entry for its resolved form
        while (cursor.isValid()) {
            Entry entry = cursor.current();
            Entry resolved = batch.resolve(entry);
            if (flag != 0) {
                return;
            }
            // A null result keeps the original entry in pending.
            if (resolved != null) {
                pending.append(resolved);
                pending.remove(entry);
            }
            cursor.advance();
            if (flag != 0) {
                break;
            }
        }
        // Lock keeps only sink entries not in pending.
        lock.removeAll(pending);
        batch.finish();
    }


    private void init() {
        batch.open();
        Walker.walk(new Node2(), batch);
        batch.close();
    }


    private class Node2 implements Callback {

        private BufferElement current;
        private EntryList entries;

        @Override
        public void add(Element element) {
            // The cast throws ClassCastException for any element that is not a BufferElement.
            current = (BufferElement) element;
            if (current.isHandled()) {
				return;
			}
            // Collection happens between prepare and complete on the same sink.
            current.prepare(sink);
            entries = EntryCollector.collect(sink);
            pending.addAll(entries.cursor());
            current.complete(sink);
        }
    }
}
