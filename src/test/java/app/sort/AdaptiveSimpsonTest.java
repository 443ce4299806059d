/*
 * Checks which items AdaptiveSimpson.sort takes out of a list and where they end. When low accepts
 * a value, only the first such item leaves the list and ends in high, while high's earlier value
 * ends in low. When no value is accepted, every item moves to high.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class AdaptiveSimpsonTest {

    private static ItemList items(Item... items) {
        ItemList list = new ItemList();
        list.addAll(List.of(items));
        return list;
    }

    @Test
    void placesTheFirstValueThatFitsThenSwapsItWithTheContext() {
        Item one = new Item(1);
        Item two = new Item(2);
        Item three = new Item(3);
        Item four = new Item(4);
        ItemList list = items(one, two, three, four);
        // low accepts even values only; high accepts anything and already holds "held" before the
        // sort.
        Context low = new Context(v -> ((Item) v).getValue().intValue() % 2 == 0);
        Context high = new Context(v -> true);
        high.place("held");

        new AdaptiveSimpson().sort(list, low, high);

        // two is placed, four is never tried, and the rest stays in the list
        assertEquals(List.of(two), high.values());
        assertEquals(List.of("held"), low.values());
        assertEquals(List.of(one, three, four), list);
    }

    @Test
    void handsTheRestToTheContextWhenNoValueFits() {
        Item one = new Item(1);
        Item three = new Item(3);
        ItemList list = items(one, three);
        // low rejects every value, so both items pass to high in list order and the list is
        // emptied.
        Context low = new Context(v -> false);
        Context high = new Context(v -> true);

        new AdaptiveSimpson().sort(list, low, high);

        assertEquals(List.of(one, three), high.values());
        assertTrue(low.values().isEmpty());
        assertTrue(list.isEmpty());
    }
}
