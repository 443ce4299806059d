package app.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a batch runs over: its elements, and the form each value resolves to.
 */
public class Options {
    private final List<Element> elements = new ArrayList<>();
    private final Map<Object, Object> forms = new HashMap<>();

    public void add(Element element) {
        // Duplicates are kept, in the order added.
        elements.add(element);
    }

    public List<Element> elements() {
        return elements;
    }

    public void map(Object value, Object form) {
        forms.put(value, form);
    }

    /**
     * Null when the value has no form, and also when it was mapped to null.
     */
    public Object formOf(Object value) {
        return forms.get(value);
    }
}
