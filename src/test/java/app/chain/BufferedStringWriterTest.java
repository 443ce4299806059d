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
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext(), element, 3, 5, linked);
        assertEquals(3, writer.size);
        assertEquals(element, writer.nextNode.getFirst());
        assertEquals(linked, writer.classValue.getFirst());

        BufferedStringWriter unlinked = new BufferedStringWriter(new ChainContext(), element, 3, 5);
        assertTrue(unlinked.classValue.isEmpty());
    }

    @Test
    void extendsTheActiveQueueOnceForEachMissingStep() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper buffer = new DefaultDeduper();
        Queue2 active = new Queue2();
        active.add(new Segment(3));
        writer.queues.put(buffer, new Queue2());
        writer.activeQueues.put(buffer, active);

        writer.process(buffer, 7);
        assertEquals(7, ((Segment) active.last()).getLength());
        assertEquals(5, active.size());
        assertEquals(4, writer.position);

        writer.process(buffer, 2);
        assertEquals(5, active.size());
        writer.reset();
        assertEquals(0, writer.position);
    }

    @Test
    void createsTheCurrentViewOnceUntilReset() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper view = writer.createDeduper();
        assertNotNull(view);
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
        writer.provider.items().add(first);
        writer.provider.items().add(second);

        assertSame(first, writer.create());
        assertEquals(-1, writer.cursor);
        assertTrue(writer.firstListener.registered.containsKey(first));
        assertTrue(writer.secondListener.registered.containsKey(first));
        assertSame(second, writer.create());
    }

    @Test
    void refillsAnEmptyProviderBeforeTaking() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Deduper taken = writer.create();
        assertNotNull(taken);
        assertEquals(-1, writer.cursor);
        assertTrue(writer.provider.items().isEmpty());
    }

    @Test
    void pushesKeysALevelDeeperAndReusesALinkedLevel() {
        BufferedStringWriter writer = new BufferedStringWriter(new ChainContext());
        Level top = new Level(0);
        Chain.Link topLink = writer.linkFactory.create(top);
        Key key = new Key();
        Key other = new Key();
        for (Key k : new Key[] {key, other}) {
            writer.levelLinks.put(k, topLink);
            writer.currentLinks.put(k, top.lookup(k));
        }
        Object start = writer.currentLinks.get(key);

        writer.push(key);
        Level first = level(writer, key);
        assertEquals(1, first.depth());
        assertSame(start, top.lookup(key));

        writer.push(other);
        assertSame(first, level(writer, other));

        writer.push(key);
        assertEquals(2, level(writer, key).depth());
        assertEquals(key, ((Chain.Link) writer.currentLinks.get(key)).value());
    }

    private static Level level(BufferedStringWriter writer, Key key) {
        return (Level) ((Chain.Link) writer.levelLinks.get(key)).value();
    }
}
