package editor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected entries of a list, walked like a cursor. Handling an entry takes it out of the
 * list; dropHandled then takes it out of the selection too.
 */
public class Selection {
    private final List<Object> content;
    private final List<Object> selected = new ArrayList<>();
    private final List<Object> handled = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();
    /**
     * Indexes selected, not content; reset and dropHandled put it back to 0.
     */
    private int position;

    public Selection(List<Object> content) {
        this.content = content;
    }

    public void select(Object entry) {
        selected.add(entry);
        listeners.forEach(Runnable::run);
    }

    // Listeners run after each change of the selected entries.
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public boolean isEmpty() {
        return selected.isEmpty();
    }

    /**
     * Returns the selected entries, in the order they were selected.
     */
    public List<Object> entries() {
        // A copy, so callers can change it without touching the selection.
        return new ArrayList<>(selected);
    }

    public boolean hasNext() {
        return position < selected.size();
    }

    public Object current() {
        // Throws IndexOutOfBoundsException once hasNext is false.
        return selected.get(position);
    }

    public void advance() {
        position++;
    }

    /**
     * Goes back to the first selected entry.
     */
    public void reset() {
        position = 0;
    }

    public void handle(Object entry) {
        // Removes the first equal entry from the list; the entry stays selected until dropHandled.
        content.remove(entry);
        handled.add(entry);
    }

    /**
     * Adds the entries to the end of the list and selects them.
     */
    public void insert(List<Object> entries) {
        for (Object entry : entries) {
            content.add(entry);
            selected.add(entry);
        }
        // Listeners run once per insert, even when the list is empty.
        listeners.forEach(Runnable::run);
    }

    public void dropHandled() {
        // removeAll drops every equal selected entry, duplicates included.
        selected.removeAll(handled);
        handled.clear();
        position = 0;
        listeners.forEach(Runnable::run);
    }
}
