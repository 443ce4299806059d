package app.core;

import java.util.ArrayList;

public class EntryList extends ArrayList<Entry> {
    public void addAll(EntryCursor cursor) {
        // The cursor is rewound first, so all its entries are added whatever its position.
        for (cursor.first(); cursor.isValid(); cursor.advance()) {
            add(cursor.current());
        }
    }

    public void append(Entry entry) {
        add(entry);
    }

    /**
     * A cursor over the entries the list holds now; later changes to the list do not reach it.
     */
    public EntryCursor cursor() {
        return new EntryCursor(toArray(new Entry[0]));
    }
}
