package app.sort;

import game.item.Element;
import game.stats.Modifier;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The modifier of each element.
 */
class Modifiers {
    private static final Map<Element, Modifier> modifiers = new WeakHashMap<>();

    /**
     * Replaces any earlier modifier; the entry lapses once the element is otherwise unreachable.
     */
    static void put(Element element, Modifier modifier) {
        modifiers.put(element, modifier);
    }

    // The modifier of the element, or null.
    static Modifier forElement(Element element) {
        return modifiers.get(element);
    }
}
