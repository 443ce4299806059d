/*
 * Carries block, node and action references alongside a readiness test for pool items.
 */
package app.pool;

import app.pool.ConnectionManager.ActionStepC;
import app.pool.ConnectionManager.Block;
import app.pool.ConnectionManager.Node3;

public class Pooled extends Base {
    Block block;
    Node3 node;
    ActionStepC action;

    /**
     * Passes the item straight to checkReady and returns its answer unchanged.
     */
    public boolean isReady( PoolItem value ) { return (checkReady(value)); }

}
