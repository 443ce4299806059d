package app.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Entry;
import app.model.Part;

/**
 * A node of items, entries and parts.
 */
public class Record extends BatchAdapter {
    private final List<Entry> entries = new ArrayList<>();
    private final List<Part> parts = new ArrayList<>();

    /**
     * The overloads choose by static type: an Item goes to items and a Part goes to parts.
     */
    public void addChild(Item item) {
        items.add(item);
    }

    public void addChild(Part part) {
        parts.add(part);
    }

    public void attach(Entry entry) {
        entries.add(entry);
    }

    /**
     * Returns an iterator over the entries.
     */
    public Iterator entryIterator() {
        // A live iterator, so removing through it also removes the entry from the record.
        return entries.iterator();
    }

    /**
     * Returns an iterator over the parts.
     */
    public Iterator partIterator() {
        return parts.iterator();
    }

    /**
     * Returns a new empty part, the one that opens a filled node.
     */
    public Part createOpeningPart() {
        // Each call makes a new Part, and it is not added to parts.
        return new Part();
    }

    /**
     * Returns a new empty part, the one that closes a filled node.
     */
    public Part createClosingPart() {
        // Also makes a new Part that is not added to parts.
        return new Part();
    }
}
