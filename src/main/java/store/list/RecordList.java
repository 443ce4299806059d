package store.list;

import java.util.ArrayList;
import java.util.List;

import store.model.Cursor;
import store.model.IndexMap;
import store.model.Item;
import store.model.Key;

/**
 * A list of records: a slot for each key, with the key's state, then the items appended after
 * them. The index map applied last tells where each key stands.
 */
public class RecordList {
    private final Slot[] slots;
    private final List<Item> items = new ArrayList<>();
    /**
     * Starts empty, so every key reads index 0 until a map is applied.
     */
    private IndexMap index = new IndexMap();

    public RecordList(Key... keys) {
        slots = new Slot[keys.length];
        // Slot i holds key i, in the order the keys were passed.
        for (int i = 0; i < keys.length; i++) {
            slots[i] = new Slot(keys[i]);
        }
    }

    // A new, empty map for the keys of this list.
    public IndexMap indexMap() {
        return new IndexMap();
    }

    public IndexMap index() {
        return index;
    }

    public void apply(IndexMap map) {
        // Replaces the map; the previous one is not merged in.
        index = map;
    }

    public void setState(byte state, int i) {
        // i must be within the keys given at construction.
        slots[i].state = state;
    }

    public Slot slot(int i) {
        return slots[i];
    }

    public int size() {
        // Counts slots only, not the appended items.
        return slots.length;
    }

    public void add(Item item) {
        items.add(item);
    }

    public List<Item> items() {
        // The live list, so changes by callers show here.
        return items;
    }

    // Walks the keys as they stand when the cursor is made, so reassigning slots does not disturb it.
    public Cursor cursor() {
        Key[] keys = new Key[slots.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = slots[i].key;
        }
        return new Cursor() {
            private int i;

            public boolean hasNext() {
                return i < keys.length;
            }

            public Key current() {
                // Call only while hasNext is true; past the end it throws.
                return keys[i];
            }

            public void advance() {
                i++;
            }
        };
    }

    /**
     * A place in the list, holding a key and its state.
     */
    public static class Slot {
        private Key key;
        private byte state;

        Slot(Key key) {
            this.key = key;
        }

        /**
         * Changes the key in place; the slot's state stays.
         */
        public void assign(Key key) {
            this.key = key;
        }

        public Key key() {
            return key;
        }

        public byte state() {
            return state;
        }
    }
}
