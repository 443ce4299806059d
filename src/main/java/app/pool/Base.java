package app.pool;

import java.util.ArrayDeque;

import linked.PointChain;

/**
 * A pool of the items that are free to be taken again.
 */
public abstract class Base {
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public int size() {
        return free.size();
    }

    // The item put last comes first.
    public Object take() {
        // Throws NoSuchElementException on an empty pool; check size first.
        return free.pop();
    }

    public void put(Object item) {
        // ArrayDeque rejects null, so putting null throws NullPointerException.
        free.push(item);
    }

    public void putAll(PointChain chain) {
        for (PointChain.Link link = chain.first(); link != null; link = link.next()) {
            put(link.value());
        }
    }

    // An item is ready while it is in the pool.
    protected boolean checkReady(PoolItem item) {
        // contains compares by equals and scans the whole pool.
        return free.contains(item);
    }
}
