package app.layout;

import core.values.Element;

/**
 * The slot given out for an element.
 */
public class ElementSlot {
    /**
     * This is core.values.Element, not the Element interface of this package.
     */
    private final Element element;

    public ElementSlot(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
