/*
 * Checks BufferedStringWriter over a Sink and Options. reset walks each BufferElement in the
 * options. An entry without a mapping stays pending in its own form and is left out of the lock;
 * an entry with a mapping is pending in its resolved form, stays in the lock and marks its element
 * handled. flush writes resolved entries back into the sink.
 */
package app.buffer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import app.core.Entry;
import app.core.Sink;
import app.event.Options;
import org.junit.jupiter.api.Test;

class BufferedStringWriterTest {
    private final Entry a = new Entry("a");
    private final Entry b = new Entry("b");
    private final Entry c = new Entry("c");
    private final Sink sink = new Sink();

    BufferedStringWriterTest() {
        // The sink order a, b, c is the order the lock keeps.
        sink.add(a);
        sink.add(b);
        sink.add(c);
    }

    @Test
    void unresolvedPendingEntriesAreLeftOutOfTheLock() {
        Options options = new Options();
        options.add(new BufferElement(b));
        BufferedStringWriter writer = new BufferedStringWriter(sink, options);
        writer.reset();
        // b has no mapping, so it is pending as itself and missing from the lock.
        assertEquals(List.of(b), writer.getPending());
        assertEquals(List.of(a, c), writer.getLock());
    }

    @Test
    void resolvedEntriesArePendingInTheirNewFormAndFlushedToTheSink() {
        Options options = new Options();
        BufferElement element = new BufferElement(b);
        options.add(element);
        Entry resolved = new Entry("b2");
        options.map(b, resolved);
        BufferedStringWriter writer = new BufferedStringWriter(sink, options);
        writer.reset();
        assertEquals(List.of(resolved), writer.getPending());
        // The lock still holds b in its old form; only the pending list has the resolved entry.
        assertEquals(List.of(a, b, c), writer.getLock());
        assertTrue(element.isHandled());
        writer.flush();
        // flush puts the resolved entry in b's place without moving a or c.
        assertEquals(List.of(a, resolved, c), sink.entries());
        // a handled element is not walked again
        writer.reset();
        assertTrue(writer.getPending().isEmpty());
    }

    @Test
    void createGivesTheLockOfAWriterWithNothingPending() {
        // create returns the lock of a fresh writer over these options.
        assertEquals(List.of(a, b, c), BufferedStringWriter.create(sink, new Options()));
    }
}
