package pool;

import app.pool.PathSubdivider;

/**
 * Tells whether it accepts a path subdivider.
 */
public interface Lifecycle {
    /**
     * Answers for one subdivider at a time; true means accepted.
     */
    boolean accepts(PathSubdivider path);
}
