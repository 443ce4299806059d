package app.layout;

import core.values.Entry;

/**
 * The slot given out for an entry.
 */
public class EntrySlot {
    /**
     * This is core.values.Entry, not the model.data.Entry that cursors yield.
     */
    private final Entry entry;

    public EntrySlot(Entry entry) {
        this.entry = entry;
    }

    public Entry getEntry() {
        return entry;
    }
}
