package app.chain;

import core.key.Key;
import java.util.HashMap;
import java.util.Map;
import links.Chain;

/**
 * One level of scopes, at a depth. A key that leaves it saves its link here, and finds it again
 * on lookup; a key without a saved link gets a new one.
 */
class Level implements Scope {
    private final int depth;
    private final Chain links = new Chain();
    private final Map<Object, Chain.Link> saved = new HashMap<>();

    Level(int depth) {
        this.depth = depth;
    }

    int depth() {
        return depth;
    }

    // The link's value is the key it stands for.
    void save(Chain.Link link) {
        // A later save for the same key replaces the earlier link.
        saved.put(link.value(), link);
    }

    public Chain.Link lookup(Key key) {
        Chain.Link link = saved.get(key);
        // Nothing is saved here, so create runs on every lookup of a key that was never saved.
        return link != null ? link : links.create(key);
    }
}
