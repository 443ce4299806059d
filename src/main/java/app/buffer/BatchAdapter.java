package app.buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.Entry;
import app.core.Sink;
import app.event.Element;
import app.event.Options;

/**
 * A batch of the options' elements over a sink. Prepare picks the elements not yet handled, which
 * a walk meets while the batch is open; resolve gives the form the options map an entry to, and
 * flush writes the forms resolved since begin back to the sink.
 */
public class BatchAdapter implements Iterable<Element> {
    private final Sink sink;
    private final Options options;
    private final Map<Entry, Entry> resolved = new LinkedHashMap<>();
    private final List<Element> prepared = new ArrayList<>();
    private boolean open;

    public BatchAdapter(Sink sink, Options options) {
        this.sink = sink;
        this.options = options;
    }

    public void begin() {
        resolved.clear();
    }

    public void prepare() {
        prepared.clear();
        for (Element element : options.elements()) {
            // Each option element must be a BufferElement, or the cast throws.
            if (!((BufferElement) element).isHandled()) {
                prepared.add(element);
            }
        }
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public java.util.Iterator<Element> iterator() {
        // A walk meets nothing unless open; the copy keeps it steady if prepare or finish runs
        // meanwhile.
        List<Element> walked = open ? prepared : Collections.emptyList();
        return new ArrayList<>(walked).iterator();
    }

    public Entry resolve(Entry entry) {
        Entry form = (Entry) options.formOf(entry);
        // An entry without a form is neither recorded nor flushed.
        if (form != null) {
            resolved.put(entry, form);
        }
        return form;
    }

    public void finish() {
        prepared.clear();
    }

    public void flush() {
        // Written in first-resolved order; resolving an entry again keeps its place and takes the
        // newer form.
        for (Map.Entry<Entry, Entry> pair : resolved.entrySet()) {
            sink.replace(pair.getKey(), pair.getValue());
        }
        resolved.clear();
    }
}
