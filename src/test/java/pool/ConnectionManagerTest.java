/*
 * Checks when ConnectionManager accepts a PathSubdivider. The first subdivider offered under a
 * name is taken, and later ones with that name are refused. A cached pool can hold names already
 * taken, and createSlot returns a new lifecycle that accepts any path.
 */
package pool;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.pool.PathSubdivider;

class ConnectionManagerTest {

    @Test
    void takesASubdividerOnceItsNameIsRegistered() {
        ConnectionManager manager = new ConnectionManager();
        PathSubdivider first = new PathSubdivider("ROUTER");

        assertTrue(manager.offer(first));
        // Offering the same instance again is still accepted.
        assertTrue(manager.offer(first));
        // A different subdivider with a name already taken is refused.
        assertFalse(manager.offer(new PathSubdivider("ROUTER")));
    }

    @Test
    void defersToTheCachedPool() {
        ConnectionManager cached = new ConnectionManager();
        cached.offer(new PathSubdivider("ROUTER"));
        ConnectionManager manager = new ConnectionManager();
        manager.setCachedPool(cached);

        // ROUTER is already taken in the cached pool, so this manager refuses it while a new name
        // such as OTHER passes.
        assertFalse(manager.offer(new PathSubdivider("ROUTER")));
        assertTrue(manager.offer(new PathSubdivider("OTHER")));
    }

    @Test
    void aNewSlotAcceptsEveryPath() {
        ConnectionManager manager = new ConnectionManager();
        manager.setEntry(new Entry("ROUTER"));
        PathSubdivider other = new PathSubdivider("OTHER");

        // Each call returns a new slot, and the slot accepts paths the manager itself refuses.
        Lifecycle slot = manager.createSlot();

        assertTrue(slot.accepts(other));
        assertNotSame(slot, manager.createSlot());
        // With an entry set, the manager only accepts paths whose name matches that entry.
        assertFalse(manager.accepts(other));
        assertTrue(manager.accepts(new PathSubdivider("ROUTER")));
    }
}
