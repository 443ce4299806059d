/*
 * Tests ConnectionManager's static list helper, its queue draining and its priority order. Several
 * tests depend on the shared static Flags.done switch. clearFlag resets it after each test, so a
 * setting cannot carry into the next test.
 */
package app.ConnectionManager;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

    @AfterEach
    void clearFlag() {
        Flags.done = false;
    }

    @Test
    void toListCopiesTheArrayUnlessDone() {
        assertEquals(List.of("a", "b"), ConnectionManager.toList(new Object[] {"a", "b"}));
        Flags.done = true;
        // With done set, toList yields an empty list whatever the array holds.
        assertTrue(ConnectionManager.toList(new Object[] {"a", "b"}).isEmpty());
    }

    @Test
    void drainEmptiesTheQueuePassingOverUnknownEntries() {
        ConnectionManager manager = new ConnectionManager();
        manager.source.add("x");
        manager.source.add("unknown");
        manager.source.add("y");
        manager.resolver.put("x", new Item(new Owner(1), 0));
        manager.resolver.put("y", new Item(new Owner(2), 0));
        // The entry with no resolver mapping must not stop the drain, and afterwards the source's
        // cursor has nothing ready.
        manager.drain();
        assertFalse(manager.source.cursor().ready());
    }

    @Test
    void drainStopsAfterOneEntryWhenDone() {
        ConnectionManager manager = new ConnectionManager();
        manager.source.add("x");
        manager.source.add("y");
        Flags.done = true;
        // With done set before draining, only x is taken and y stays at the head.
        manager.drain();
        assertEquals("y", manager.source.cursor().poll());
    }

    @Test
    void priorityOneSortsFirstAndTwoLastOnTheLowThreeBits() {
        List<Item> items = new ArrayList<>();
        for (int priority : new int[] {2, 0, 9, 3, 1}) {
            items.add(new Item(null, priority));
        }
        items.sort(new ConnectionManager.PriorityComparator());
        int[] sorted = items.stream().mapToInt(Item::getPriority).toArray();
        // 9 masks to 1 on the low three bits, so it sorts to the front with 1; List.sort is
        // stable, so 9 keeps its input place ahead of 1.
        assertArrayEquals(new int[] {9, 1, 0, 3, 2}, sorted);
    }
}
