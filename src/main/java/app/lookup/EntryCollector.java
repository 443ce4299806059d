/*
 * Builds a new EntryList of the sink's selected objects that its entries collection still
 * contains, in the order selected() yields them.
 */
package app.lookup;

import app.core.EntryList;
import app.core.Sink;

public final class EntryCollector {
    private EntryCollector() {
    }

    /**
     * Returns the sink's selected entries that it still holds.
     */
    public static EntryList collect(Sink sink) {
        EntryList list = new EntryList();
        for (Object entry : sink.selected()) {
            if (sink.entries().contains(entry)) {
                // A held object that is not an app.core.Entry throws ClassCastException here.
                list.add((app.core.Entry) entry);
            }
        }
        return list;
    }
}
