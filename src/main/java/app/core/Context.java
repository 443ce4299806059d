package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements a store is filled for, and the key it currently stands on.
 */
public class Context {
    private final List<Element> elements = new ArrayList<>();
    /**
     * Null until setKey is called.
     */
    private Object key;

    public void add(Element element) {
        elements.add(element);
    }

    public List<Element> elements() {
        // The list itself is returned, so callers' changes reach the context.
        return elements;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }
}
