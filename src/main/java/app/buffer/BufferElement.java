package app.buffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.Entry;
import app.core.Sink;
import app.event.Element;

/**
 * An element of a batch that stands for some of a sink's entries; it is handled once completed.
 */
public class BufferElement implements Element {
    private final List<Entry> entries;
    private boolean handled;

    public BufferElement(Entry... entries) {
        // Copied, so later writes to the caller's array do not change the entries.
        this.entries = new ArrayList<>(Arrays.asList(entries));
    }

    public boolean isHandled() {
        return handled;
    }

    /**
     * Selects this element's entries in the sink.
     */
    public void prepare(Sink sink) {
        sink.select(entries);
    }

    public void complete(Sink sink) {
        // Marked handled, so the next prepare of a batch skips this element.
        sink.select(new ArrayList<>());
        handled = true;
    }
}
