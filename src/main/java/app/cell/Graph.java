package app.cell;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the point of each vertex label, and the centre of each polygon.
 */
public class Graph {
    private final Map<Object, Point> points = new HashMap<>();

    public Point pointOf(Object key) {
        // null for a key with no point stored.
        return points.get(key);
    }
}
