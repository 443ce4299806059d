package app.chain;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each deduper registered with it, with the value it came with.
 */
class DeduperListener {
    final Map<Deduper, Object> registered = new HashMap<>();

    void register(Deduper deduper, Object value) {
        // A deduper registered again keeps only its latest value.
        registered.put(deduper, value);
    }
}
