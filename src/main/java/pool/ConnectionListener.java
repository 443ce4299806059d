package pool;

import app.pool.PathSubdivider;

/**
 * Is offered the path subdividers of a router and tells whether it takes each.
 */
public interface ConnectionListener {
    /**
     * Returns true when this listener takes the given subdivider.
     */
    boolean offer(PathSubdivider subdiv);
}
