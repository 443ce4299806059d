/*
 * Keeps values in insertion order, duplicates allowed; remove drops the first equal one, and each
 * cursor walks a copy, so the list may change meanwhile.
 */
package data.collection;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    private final List<Object> values = new ArrayList<>();

    public void add(Object value) {
        values.add(value);
    }

    public void remove(Object value) {
        values.remove(value);
    }

    public void clear() {
        values.clear();
    }

    public Cursor cursor() {
        return new Cursor(values);
    }

    public ItemCursor itemCursor() {
        return new ItemCursor(values);
    }

    public String toString() {
        return values.toString();
    }
}
