/*
 * Checks that Pooled reports an item ready only between put and take, using a
 * ConnectionManager.ActionStepC as the item.
 */
package app.pool;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PooledTest {

    @Test
    void anItemIsReadyWhileItIsInThePool() {
        Pooled pooled = new Pooled();
        ConnectionManager.ActionStepC point = new ConnectionManager.ActionStepC(1, 2);
        assertFalse(pooled.isReady(point));

        pooled.put(point);
        assertTrue(pooled.isReady(point));

        // take hands back the same instance, which then stops being ready.
        assertSame(point, pooled.take());
        assertFalse(pooled.isReady(point));
    }
}
