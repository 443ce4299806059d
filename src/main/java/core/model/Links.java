package core.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Links each element to another one, or to none.
 */
public class Links {
    private final Map<Element, Element> targets = new HashMap<>();

    public void link(Element from, Element to) {
        // A later link from the same element replaces the earlier one; to may be null.
        targets.put(from, to);
    }
}
