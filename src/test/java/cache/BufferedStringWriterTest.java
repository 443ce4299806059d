/*
 * Tests a BufferedStringWriter used as a tree keyed by items, with null as the root. The
 * constructor puts a under the root with children b and c, d under b, and e under the root. The
 * tests check parent and child lookups, pre-order descendants, and the two distinct marks kept per
 * item. They also check whether an edge stays under one top-level item, and how select picks a
 * Deduper.
 */
package cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BufferedStringWriterTest {
    private final BufferedStringWriter tree = new BufferedStringWriter();
    private final Item a = new Item();
    private final Item b = new Item();
    private final Item c = new Item();
    private final Item d = new Item();
    private final Item e = new Item();

    /**
     * Insertion order decides child order, so the root's children are a then e, and a's children
     * are b then c.
     */
    BufferedStringWriterTest() {
        tree.add(null, a);
        tree.add(a, b);
        tree.add(b, d);
        tree.add(a, c);
        tree.add(null, e);
    }

    /**
     * Collects the values by walking the links from first through getNext until null.
     */
    private static List<Object> values(ElementList list) {
        List<Object> values = new ArrayList<>();
        for (Link link = list.first(); link != null; link = link.getNext()) {
            values.add(link.getValue());
        }
        return values;
    }

    @Test
    void answersParentChildrenAndDescendantsInPreOrder() {
        assertSame(a, tree.getParent(b));
        assertNull(tree.getParent(a));
        assertEquals(List.of(a, e), values(tree.childrenOf(null)));
        assertEquals(List.of(b, c), values(tree.childrenOf(a)));
        // Descendants come in pre-order: b, then b's child d, then c. From the root the whole tree
        // follows in the same way.
        assertEquals(List.of(b, d, c), values(tree.descendantsOf(a)));
        assertEquals(List.of(a, b, d, c, e), values(tree.descendantsOf(null)));
        assertTrue(tree.hasChildren(null));
        assertFalse(tree.hasChildren(c));
    }

    @Test
    void aLeafAndAnEmptyTreeHaveNoDescendants() {
        assertEquals(List.of(), values(tree.descendantsOf(c)));
        BufferedStringWriter empty = new BufferedStringWriter();
        assertEquals(List.of(), values(empty.childrenOf(null)));
        assertEquals(List.of(), values(empty.descendantsOf(null)));
    }

    @Test
    void refusesTheRootAsAKey() {
        // The root has no parent, so asking for it throws instead of returning null.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> tree.getParent(null));
        assertEquals("node is root!", error.getMessage());
    }

    @Test
    void tellsWhetherAnEdgeStaysUnderOneRoot() {
        // d and c both lie under a, while d and e sit under different top-level items.
        assertTrue(tree.staysUnderOneRoot(new model.Graph.Edge(d, c)));
        assertFalse(tree.staysUnderOneRoot(new model.Graph.Edge(d, e)));
    }

    @Test
    void keepsTwoMarksForEachElement() {
        // getHead returns the same object on each call, and it differs both from getText and from
        // another item's head.
        assertSame(tree.getHead(b), tree.getHead(b));
        assertNotSame(tree.getHead(b), tree.getText(b));
        assertNotSame(tree.getHead(b), tree.getHead(c));
    }

    @Test
    void selectsTheFirstDeduperOfTheSecondListThatTheFirstCounts() {
        LinkedNodeList set = new LinkedNodeList();
        Deduper b0 = new Deduper(set);
        Deduper a1 = new Deduper(set);
        Deduper other = new Deduper(set);
        Deduper x3 = new Deduper(set);
        Deduper z4 = new Deduper(set);
        Deduper y5 = new Deduper(set);
        a1.add(x3);
        b0.add(y5);
        b0.add(x3);

        // b0 holds y5 then x3, and only x3 is in a1, so x3 is picked. Selecting a1 against itself,
        // or against a list that contains a1, yields a1.
        assertSame(x3, tree.select(a1, b0));
        assertSame(a1, tree.select(a1, a1));
        assertNull(tree.select(a1, null));

        other.add(z4);
        other.add(a1);
        assertSame(a1, tree.select(a1, other));
        // y5 and z4 are distinct and hold nothing, so nothing is selected.
        assertNull(tree.select(y5, z4));
    }
}
