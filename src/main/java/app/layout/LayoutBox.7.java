package app.layout;

import shared.model.Key;
import shared.pool.Pool;

public class LayoutBox implements Deduper {

    public static final double DECAY = 0.9;

    private int total;

    public double scaledSize() {
        // The factors of 2.0 cancel, leaving baseSize() / size(); with baseSize 10 and size 4 this
        // gives 2.5.
        return baseSize()
                * 2.0
                / (size()
                * 2.0);
    }

    public Node nodeAt(Key key) {
        return (Node) nodes.get(key);
    }

    public Entry entryAt(Key key) {
        return (Entry) nodes.get(key);
    }

    /** Hands the held buffers back to the owning pool; only that pool may call this. */
    public void release(Pool pool) {
        // Only the pool recorded as owner may reclaim the buffers; any other pool, including null
        // while an owner is set, throws before anything is released.
        if (pool
                != owner) {
            throw new IllegalStateException();
        }
        pool.release(stored);
        // Fields are nulled right after each hand-back so this box cannot reach buffers the pool
        // may give out again.
        stored = null;
        pool.release(nodes);
        nodes = null;
        owner = null;
    }

    public class ActionStepC
            implements Link {
        private Vector entries = new ArrayVector();
        private double count;
        private double weight;
        private double factor = LayoutBox.DECAY;
        private Vector queue = new ArrayVector();
        private Cursor cursor;
        private double limit;
        private double offset;
        private Link next;
        private static final short NODE_KIND_0 = 0;
        private static final short NODE_KIND_1 = 1;
        private static final short NODE_KIND_2 = 2;
    }
}
