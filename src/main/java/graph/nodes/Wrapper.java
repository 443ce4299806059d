package graph.nodes;

import graph.core.Source;

/**
 * A source with no values of its own: get gives null, and the typed accessors read what get
 * gives, so a subclass that overrides get alone serves all four.
 */
abstract class Wrapper implements Source {
    public Object get(Object index) {
        return null;
    }

    public boolean getBool(Object index) {
        return Boolean.TRUE.equals(get(index));
    }

    public int getInt(Object index) {
        Object value = get(index);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(Object index) {
        Object value = get(index);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
