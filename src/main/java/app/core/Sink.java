package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds entries; some of them may be selected for collection.
 */
public class Sink {
    private final List<Entry> entries = new ArrayList<>();
    private final List<Entry> selected = new ArrayList<>();

    public void add(Entry entry) {
        entries.add(entry);
    }

    public Collection<Entry> entries() {
        return entries;
    }

    /**
     * Puts the form in place of the entry.
     */
    public void replace(Entry entry, Entry form) {
        // Only the first equal entry is replaced; an entry not held leaves the sink as it was.
        int i = entries.indexOf(entry);
        if (i >= 0) {
            entries.set(i, form);
        }
    }

    public void select(Collection<Entry> chosen) {
        // A selection replaces the earlier one; the chosen entries need not be held in this sink.
        selected.clear();
        selected.addAll(chosen);
    }

    public Collection<Entry> selected() {
        return selected;
    }
}
