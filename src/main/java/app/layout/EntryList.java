package app.layout;

import model.data.Entry;

/**
 * Entries that can be walked and visited one by one.
 */
public interface EntryList {
    int size();

    EntryCursor cursor();

    /**
     * Takes a model.data.Entry, the same type the cursor yields.
     */
    void visit(Entry entry);
}
