/*
 * Checks that SortedNodeList.sort replaces each entry's LinkedNodeList with a new sorted list that
 * keeps the replaced list's own comparator.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

import core.LinkedNodeList;
import core.list.NodeList;

class SortedNodeListTest {

    @Test
    void replacesEachEntryByASortedCopyWithItsComparator() {
        Comparator<Object> first = Comparator.comparing(Object::toString);
        // The reversed order makes the second entry's comparator differ from the sorter's, showing
        // which one the copy keeps.
        Comparator<Object> second = first.reversed();
        LinkedNodeList firstValue = new LinkedNodeList(first);
        firstValue.add("x");
        firstValue.add("a");
        LinkedNodeList secondValue = new LinkedNodeList(second);
        NodeList list = new NodeList();
        list.add(new NodeList.Entry(firstValue));
        list.add(new NodeList.Entry(secondValue));

        new SortedNodeList(first).sort(list, null, null, null);

        assertNotSame(firstValue, list.get(0).getValue());
        assertSame(first, list.get(0).getValue().getComparator());
        // Ordered by toString, "a" precedes "x", reversing insertion order.
        assertEquals(List.of("a", "x"), list.get(0).getValue());
        // Even the empty second list is replaced.
        assertNotSame(secondValue, list.get(1).getValue());
        assertSame(second, list.get(1).getValue().getComparator());
    }
}
