/*
 * Checks that TextBuffer keeps a list of items shown by toString. addAllItems registers the values
 * of its entries before its items, and removeAllItems unregisters the items before the entry
 * values, so the withdrawal mirrors the registration order.
 */
package app.buffer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import app.core.Entry;
import data.collection.Item;
import data.collection.ItemRegistry;
import org.junit.jupiter.api.Test;

class TextBufferTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Records every registry call as a string, so that the call order can be compared with one
     * list.
     */
    private final ItemRegistry registry = new ItemRegistry() {
        public void registerItem(Item item) {
            calls.add("item " + item);
        }

        public void unregisterItem(Item item) {
            calls.add("-item " + item);
        }

        public void registerEntry(Object value) {
            calls.add("entry " + value);
        }

        public void unregisterEntry(Object value) {
            calls.add("-entry " + value);
        }
    };

    @Test
    void registersEntryValuesFirstAndWithdrawsItemsFirst() {
        TextBuffer buffer = new TextBuffer() {
            {
                // The anonymous subclass seeds one entry through the entries field before any item
                // is added.
                entries.add(new Entry("v"));
            }
        };
        Item i1 = new Item("i1");
        Item i2 = new Item("i2");
        buffer.addItem(i1);
        buffer.addItem(i2);
        // i2 is added and then removed, so only i1 takes part in the registry calls.
        buffer.removeItem(i2);
        assertEquals("[i1]", buffer.toString());

        buffer.addAllItems(registry);
        buffer.removeAllItems(registry);
        // Entry values go first on registration and last on unregistration.
        assertEquals(List.of("entry v", "item i1", "-item i1", "-entry v"), calls);

        buffer.clearItems();
        // clearItems empties the item list; the entries do not appear in toString.
        assertEquals("[]", buffer.toString());
    }
}
