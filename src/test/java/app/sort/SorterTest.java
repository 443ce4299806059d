/*
 * Checks four parts of Sorter. It sorts a RecordList's slots by the indexes a SortStrategy writes,
 * and keeps the old strategy when a null one is offered. It hands out one shared IntCursor for
 * store keys. Its sortRange moves the two ends of a link between regions of a region tree.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.SortStrategy;
import common.access.Store;
import core.links.Link;
import store.list.RecordList;
import store.model.Item;
import store.model.Key;

class SorterTest {

    @Test
    void sortsRecordListIntoTheSlotsTheStrategyCounts() {
        Key first = new Key() {};
        Key second = new Key() {};
        Item extra = new Item() {};
        // Before sorting, slot 0 holds first with state 5 and slot 1 holds second with state 6.
        RecordList list = new RecordList(first, second);
        list.setState((byte) 5, 0);
        list.setState((byte) 6, 1);
        // The strategy puts first at index 1 and second at 0, adds extra to the chain and returns
        // the count 2.
        SortStrategy strategy = (records, map, chain) -> {
            map.setInt(first, 1);
            map.setInt(second, 0);
            chain.add(extra);
            return 2;
        };

        new Sorter(strategy).sort(list, null, null);

        // Each key lands in the slot its index names, and both states are reset to 0.
        assertSame(second, list.slot(0).key());
        assertSame(first, list.slot(1).key());
        assertEquals(0, list.slot(0).state());
        assertEquals(0, list.slot(1).state());
        assertEquals(List.of(extra), list.items());
        assertEquals(1, list.index().getInt(first));
        assertEquals(0, list.index().getInt(second));
    }

    @Test
    void rejectsMissingStrategyAndKeepsTheOldOne() {
        assertThrows(NullPointerException.class, () -> new Sorter((SortStrategy) null));
        SortStrategy strategy = (records, map, chain) -> 0;
        Sorter sorter = new Sorter(strategy);
        // swap(null) fails and leaves the first strategy in place.
        assertThrows(NullPointerException.class, () -> sorter.swap(null));
        assertSame(strategy, sorter.getComparator());
    }

    @Test
    void cursorReadsAndWritesTheStoreUnderTheLastKey() {
        Store store = new Store();
        store.set("a", 7);
        store.set("b", 8);
        Sorter sorter = new Sorter(store);

        // Both a and b are read through this one cursor, so a caller still holding it sees it move
        // when get is called with another key.
        IntCursor cursor = (IntCursor) sorter.get("a");
        assertTrue(cursor.isReady());
        assertEquals(7, cursor.getInt());
        cursor.setInt(9);
        assertEquals(9, store.getInt("a"));

        // every get hands out the same cursor, moved to the new key
        assertSame(cursor, sorter.get("b"));
        assertEquals(8, cursor.getInt());
    }

    @Test
    void cursorWithoutReaderIsNotReady() {
        // With no store behind it the cursor reports not ready, and reading or writing throws
        // IllegalStateException.
        IntCursor cursor = (IntCursor) new Sorter(null, null).get("k");
        assertFalse(cursor.isReady());
        assertThrows(IllegalStateException.class, cursor::getInt);
        assertThrows(IllegalStateException.class, () -> cursor.setInt(1));
    }

    /**
     * Builds a region whose start and end offsets come from fixed suppliers.
     */
    private static Region region(int start, int end) {
        return new Region(() -> start, () -> end);
    }

    @Test
    void placesBothEndsUnderTheScopesGrandparentForAKind15Child() {
        Sorter sorter = new Sorter();
        Region grand = region(0, 10);
        Region parent = region(2, 8);
        Region scope = region(3, 7);
        // The tree runs sorter, grand (0..10), parent (2..8), scope (3..7), with to (4..5) under
        // scope and from (12..13) directly under the sorter.
        sorter.addChild(grand);
        grand.addChild(parent);
        parent.addChild(scope);
        Region from = region(12, 13);
        Region to = region(4, 5);
        sorter.addChild(from);
        scope.addChild(to);
        // to's node has a child built with 15, the kind the test name refers to.
        RegionNode toNode = new RegionNode(9, 4, scope);
        toNode.addChild(new RegionNode(15, 4, scope));
        NodeIndex nodes = new NodeIndex();
        nodes.put(from, new RegionNode(0, 12, sorter));
        nodes.put(to, toNode);
        sorter.links.add(new Link(from, to));

        sorter.sortRange(null, nodes);

        // scope's parent is parent and its grandparent is grand, so both ends move under grand.
        assertSame(grand, sorter.parentOf(from));
        assertSame(grand, sorter.parentOf(to));
        // grand's end grows from 10 to 13, from's end, so it now covers from.
        assertEquals(13, grand.end.offset());
        // The link is taken off the list once handled.
        assertFalse(sorter.links.cursor().hasMore());
    }

    @Test
    void placesAKind8SourceUnderTheFirstAncestorStartingBeforeIt() {
        Sorter sorter = new Sorter();
        Region outer = region(2, 20);
        Region inner = region(6, 10);
        // outer (2..20) holds inner (6..10), which holds to (7..8); from (4..5) sits under home
        // (0..1).
        sorter.addChild(outer);
        outer.addChild(inner);
        Region to = region(7, 8);
        inner.addChild(to);
        Region home = region(0, 1);
        sorter.addChild(home);
        Region from = region(4, 5);
        home.addChild(from);
        NodeIndex nodes = new NodeIndex();
        nodes.put(from, new RegionNode(8, 4, home));
        nodes.put(to, new RegionNode(1, 7, inner));
        sorter.links.add(new Link(from, to));

        sorter.sortRange(null, nodes);

        // Going up from to, inner starts at 6, after from's start of 4, while outer starts at 2,
        // so from goes under outer and to stays in inner.
        assertSame(outer, sorter.parentOf(from));
        assertSame(inner, sorter.parentOf(to));
    }

    @Test
    void leavesLinksWhoseEndsShareARegion() {
        Sorter sorter = new Sorter();
        Region shared = region(0, 10);
        sorter.addChild(shared);
        Region from = region(1, 2);
        Region to = region(3, 4);
        shared.addChild(from);
        shared.addChild(to);
        sorter.links.add(new Link(from, to));

        // the index knows no node, so an unresolved link would fail
        sorter.sortRange(null, new NodeIndex());

        assertSame(shared, sorter.parentOf(from));
        assertSame(shared, sorter.parentOf(to));
    }
}
