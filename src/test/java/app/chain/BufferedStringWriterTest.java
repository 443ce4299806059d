/*
 * Tests the bookkeeping of BufferedStringWriter. It covers the element range the writer opens on
 * and how process moves its position through the queues of the dedupers it hands out. It also
 * covers the caching of the current view, how create takes dedupers from the provider and
 * registers them with two listeners, and how push files keys into levels. The tests read the
 * writer's fields directly, so renaming them breaks these checks.
 */
package app.chain;

import static org.junit.jupiter.api.Assertions.*;

import core.ChainContext;
import core.ChainElement;
import core.key.Key;
import core.queue.Queue2;
import links.Chain;
import org.junit.jupiter.api.Test;

class BufferedStringWriterTest {

    @Test
    void opensOnAnElementRangeWithOrWithoutALinkedElement() {
        ChainElement element = new ChainElement();
        ChainElement linked = new ChainElement();
        // The size comes from the first of the two numbers, and the linked element is optional.
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext(), element, 3, 5, linked);
        assertEquals(3, writer.size);
        assertEquals(element, writer.elements.getFirst());
        assertEquals(linked, writer.linkedElements.getFirst());

        BufferedStringWriter unlinked = new BufferedStringWriter(new ChainContext(), element, 3, 5);
        assertTrue(unlinked.linkedElements.isEmpty());
    }

    @Test
    void extendsTheTailOfAHandedOutBufferOnceForEachMissingStep() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper buffer = writer.create();
        // A step of 3 on a handed-out buffer moves the position to 3; a step of 7 then extends the
        // last segment of that buffer's queue to length 7.
        writer.process(buffer, 3);
        assertEquals(3, writer.position);

        writer.process(buffer, 7);
        assertEquals(7, writer.position);
        assertEquals(7, ((Segment) ((Queue2) writer.activeQueues.get(buffer)).last()).getLength());

        // A lower step leaves the position at 7, but a step of 1 on the current view moves it from
        // 7 to 8 rather than to 1.
        writer.process(buffer, 2);
        assertEquals(7, writer.position);
        writer.process(writer.createDeduper(), 1);
        assertEquals(8, writer.position);
        // reset puts the position back to 0.
        writer.reset();
        assertEquals(0, writer.position);
    }

    @Test
    void createsTheCurrentViewOnceUntilReset() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper view = writer.createDeduper();
        assertNotNull(view);
        // Repeated calls return the same view until reset; after that a new one is made.
        assertSame(view, writer.createDeduper());

        writer.reset();
        Deduper next = writer.createDeduper();
        assertNotNull(next);
        assertNotSame(view, next);
    }

    @Test
    void takesTheNextDeduperAndRegistersItWithBothListeners() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper first = new DefaultDeduper();
        Deduper second = new DefaultDeduper();
        // Dedupers are taken in the order they were added to the provider.
        writer.provider.items().add(first);
        writer.provider.items().add(second);

        assertSame(first, writer.create());
        // After a take the cursor reads -1.
        assertEquals(-1, writer.cursor);
        assertTrue(writer.firstListener.registered.containsKey(first));
        assertTrue(writer.secondListener.registered.containsKey(first));
        assertSame(second, writer.create());
    }

    @Test
    void refillsAnEmptyProviderBeforeTaking() {
        // The provider starts empty here, yet create still returns a deduper and leaves the
        // provider empty again, so it refills and takes in one call.
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper taken = writer.create();
        assertNotNull(taken);
        assertEquals(-1, writer.cursor);
        assertTrue(writer.provider.items().isEmpty());
    }

    @Test
    void pushesKeysALevelDeeperAndReusesALinkedLevel() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Key key = new Key();
        Key other = new Key();

        // The first key pushed lands at depth 1.
        writer.push(key);
        Level first = level(writer, key);
        assertEquals(1, first.depth());

        // A second key shares the first key's level. Pushing the first key again moves it to a
        // level at depth 2, and its current link still holds the key.
        writer.push(other);
        assertSame(first, level(writer, other));

        writer.push(key);
        assertEquals(2, level(writer, key).depth());
        assertEquals(key, ((Chain.Link) writer.currentLinks.get(key)).value());
    }

    /**
     * Reads the level stored in the key's level link.
     */
    private static Level level(BufferedStringWriter writer, Key key) {
        return (Level) ((Chain.Link) writer.levelLinks.get(key)).value();
    }
}
