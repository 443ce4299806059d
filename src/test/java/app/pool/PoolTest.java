/*
 * Checks key lookup in Pool, including which tags defined accepts, and what Pool.Slot.configure
 * leaves in its properties and on the source.
 */
package app.pool;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PoolTest {

    @Test
    void givesBackTheValuePutUnderAKey() {
        Pool pool = new Pool();
        Key key = new Key();
        Key other = new Key();
        pool.put(key, "a");

        assertEquals("a", pool.get(key));
        // A key that was never put reads as null rather than failing.
        assertNull(pool.get(other));
        // any key counts as defined, put or not; other tags do not
        assertTrue(pool.defined(other));
        assertFalse(pool.defined("x"));
    }

    @Test
    void aSlotAttachesTheSecondTargetAndSelectsIt() {
        Pool.Slot slot = new Pool.Slot();
        Source source = new Source();
        Target first = new Target();
        Target second = new Target();

        // configure takes the source first, then the targets; the second target, not the first,
        // ends up selected on the source.
        slot.configure(source, first, second);

        Model.Properties properties = slot.getProperties();
        assertSame(source, properties.getSource());
        assertEquals(2, properties.getMode());
        assertEquals(0.0, properties.getWeight());
        assertSame(second, source.getSelected());
    }
}
