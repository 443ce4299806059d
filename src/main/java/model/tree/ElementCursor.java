package model.tree;

import java.util.List;

/**
 * Walks a list of elements; ok tells whether it stands on one.
 */
public class ElementCursor {
    private final List<Element> elements;
    private int position;

    ElementCursor(List<Element> elements) {
        this.elements = elements;
    }

    public boolean ok() {
        return position < elements.size();
    }

    /**
     * Throws IndexOutOfBoundsException when ok is false; next never checks bounds.
     */
    public Element current() {
        return elements.get(position);
    }

    public void next() {
        position++;
    }
}
