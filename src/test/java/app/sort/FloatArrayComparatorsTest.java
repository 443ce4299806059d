/*
 * Checks three comparators from FloatArrayComparators: an int-array order over item indexes, a
 * byte-array order over entry keys, and a score order between elements. The elements' profiles and
 * modifiers are registered in the element helper.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.model.RankedEntry;
import core.model.Item;
import game.item.Element;
import game.stats.Modifier;

class FloatArrayComparatorsTest {

    /**
     * An Item that only reports the given index, the position whose array value the sort results
     * follow.
     */
    private static Item item(int index) {
        return new Item() {
            public int index() {
                return index;
            }
        };
    }

    @Test
    void kindThreeSortsPositiveValuesAscendingAfterTheUnsetOnes() {
        int[] values = {5, 0, 3, -1};
        List<Item> items = new ArrayList<>(List.of(item(0), item(1), item(2), item(3)));
        items.sort(new FloatArrayComparators.IntOrderKindThree(values));
        // Values 0 (index 1) and -1 (index 3) come first in that order, then 3 (index 2) and 5
        // (index 0).
        assertEquals(List.of(1, 3, 2, 0), items.stream().map(Item::index).toList());
    }

    @Test
    void modeThreeSortsRanksAscendingWithTheSentinelFirst() {
        byte[] ranks = {3, -2, 1};
        List<RankedEntry> entries = new ArrayList<>(List.<RankedEntry>of(() -> 0, () -> 1, () -> 2));
        entries.sort(new FloatArrayComparators.ByteOrderModeThree(ranks));
        // Rank -2 at key 1 comes first, then 1 at key 2 and 3 at key 0.
        assertEquals(List.of(1, 2, 0), entries.stream().map(RankedEntry::key).toList());
    }

    @Test
    void scoresElementsWhoseProfileHasNoState() {
        Element low = element(1f);
        Element high = element(2f);
        assertTrue(new FloatArrayComparators.ScoreComparator().compare(low, high) < 0);
    }

    /**
     * The new Profiles objects are discarded, so the test relies on what their constructors do.
     * The two elements differ only in their source's base, 1f or 2f; they share modifier (500, 0)
     * and mode 0.
     */
    private static Element element(float base) {
        Object source = new Object();
        new Profiles(source, null, base);
        Element element = new Element() {
            public Object getSource() {
                return source;
            }

            public int getMode() {
                return 0;
            }
        };
        new Profiles(element, null, 0f);
        Modifiers.put(element, new Modifier(500, 0));
        return element;
    }
}
