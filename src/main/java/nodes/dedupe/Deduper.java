package nodes.dedupe;

import app.sort.LinkedNodeList;
import java.util.HashMap;
import java.util.Map;

/**
 * Links lists and dedupers to the deduper that follows them.
 */
class Deduper {
    private final Map<Object, Deduper> following = new HashMap<>();

    Deduper next(LinkedNodeList list) {
        return following.get(list);
    }

    Deduper next(Deduper deduper) {
        return following.get(deduper);
    }
}
