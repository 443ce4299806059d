/*
 * Walks a snapshot of elements: the list is copied into an array at construction, so later changes
 * to it do not show, and current gives null past the end.
 */
package core.model;

import java.util.List;

/**
 * Walks a copy of a list of elements.
 */
public class Cursor {
    private final Object[] elements;
    private int position;

    public Cursor(List<? extends Element> elements) {
        this.elements = elements.toArray();
    }

    public boolean hasNext() {
        return position < elements.length;
    }

    public Element current() {
        return hasNext() ? (Element) elements[position] : null;
    }

    public void advance() {
        position++;
    }
}
