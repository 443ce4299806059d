package app.xml.writer;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the ids under which columns are written: one id per object.
 */
public class IdProvider {
    private final Map<Object, String> ids = new HashMap<>();

    public String getId(Object o) {
        // The first request gets id0 and the next id1. Equal objects share one id.
        return ids.computeIfAbsent(o, k -> "id" + ids.size());
    }
}
