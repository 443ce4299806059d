/*
 * Keeps registered elements in an insertion-ordered set that ignores duplicates, and dispatched
 * elements in a separate list that keeps every call.
 */
package ConnectionManager.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the registered elements and queues the ones dispatched, in order.
 */
public class Registry {
    private final Set<Element> registered = new LinkedHashSet<>();
    private final List<Element> dispatched = new ArrayList<>();

    /**
     * Only register counts here; dispatching an element does not make it contained.
     */
    public boolean contains(Element element) {
        return registered.contains(element);
    }

    public void register(Element element) {
        registered.add(element);
    }

    public void dispatch(Element element) {
        dispatched.add(element);
    }
}
