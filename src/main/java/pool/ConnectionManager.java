package pool;

import app.pool.PathSubdivider;

public class ConnectionManager implements ConnectionListener {

    /** Tracks whether the cached pool is still valid. */
    private boolean cacheValid = true;

    /**
     * Checks the subdivider once via {@code ensureRegistered} unless it is already
     * marked as checked, then defers to the cached pool if there is one.
     */
    public boolean offer(final PathSubdivider subdiv) {
      if (subdiv.getProperty("y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY") == null) {
        try {
          ensureRegistered(subdiv);
        } catch (final IllegalArgumentException e) {
          // A subdivider that ensureRegistered rejects with IllegalArgumentException is refused
          // here instead of the exception reaching the caller.
          return false;
        }
      }
      // With no cached pool, every subdivider that gets this far is accepted.
      return cachedPool == null || cachedPool.offer(subdiv);
    }

    /** Returns whether the connection manager cache is currently valid. */
    public boolean isCacheValid() { return cacheValid; }

    /** Marks the cache as valid or invalid. */
    public void setCacheValid(final boolean valid) { this.cacheValid = valid; }
}
