package app.base;

import app.pool.PoolBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Integrates over the intervals registered with it; its root is what it integrates, or null.
 */
public class Quadrature extends PoolBase {
    private final Object root;
    private final List<Interval> intervals = new ArrayList<>();

    /**
     * Without a root, getRoot returns null.
     */
    public Quadrature() {
        this(null);
    }

    public Quadrature(Object root) {
        this.root = root;
    }

    public Object getRoot() {
        return root;
    }

    /**
     * Intervals are kept in the order registered; repeats and overlaps are not checked.
     */
    public void register(Interval interval) {
        intervals.add(interval);
    }
}
