/*
 * Keeps one static list shared by all callers; store appends.
 */
package app.cell;

import java.util.ArrayList;
import java.util.List;

import app.model.Item;

/**
 * Keeps items aside until they are restored.
 */
public class ItemStore {
    private static final List<Item> stored = new ArrayList<>();

    public static void store(Item item) {
        stored.add(item);
    }

    public static void restore(Item item) {
        // Removes only the first equal item; a missing one changes nothing, and one stored twice
        // needs two restores.
        stored.remove(item);
    }
}
