package nodes.dedupe;

import app.sort.LinkedNodeList;
import java.util.HashMap;
import java.util.Map;

/**
 * Links lists and dedupers to the deduper that follows them.
 */
class Deduper {
    private final Map<Object, Deduper> following = new HashMap<>();

    void link(Object from, Deduper to) {
        following.put(from, to);
    }

    Deduper next(LinkedNodeList list) {
        return following.get(list);
    }

    Deduper next(Deduper deduper) {
        return following.get(deduper);
    }
}
