/*
 * Checks that SlotSorter keys an entry by its text and compares entries by key class first and
 * text second.
 */
package sorting;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SlotSorterTest {

    @Test
    void keysEntriesByTextAndComparesKeyClassBeforeText() {
        SlotSorter sorter = new SlotSorter();
        Records.Fields.Entry a = new Records.Fields.Entry(Integer.class, "b");
        Records.Fields.Entry b = new Records.Fields.Entry(String.class, "a");
        Records.Fields.Entry c = new Records.Fields.Entry(String.class, "c");
        assertEquals("b", sorter.keyOf(a));
        // The class decides first, so the Integer entry comes before the String one even though
        // its text "b" sorts after "a".
        assertTrue((Integer) sorter.compare(a, b) < 0);
        assertTrue((Integer) sorter.compare(c, b) > 0);
        // Entries with the same class and text compare equal even when they are different objects.
        assertEquals(0, sorter.compare(b, new Records.Fields.Entry(String.class, "a")));
    }
}
