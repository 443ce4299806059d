package model.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of a tree, with a size and children in the order they were added.
 */
public class Element {
    private final List<Element> children = new ArrayList<>();
    private double size;

    public Element(double size) {
        this.size = size;
    }

    public void add(Element child) {
        children.add(child);
    }

    public ElementCursor children() {
        // The cursor reads the live child list, so children added later are walked too.
        return new ElementCursor(children);
    }

    public int childCount() {
        return children.size();
    }

    public double getSize() {
        return size;
    }

    /**
     * Changing this size leaves the children's sizes as they are.
     */
    public void setSize(double size) {
        this.size = size;
    }
}
