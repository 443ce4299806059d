package core.pack;

import java.util.ArrayList;
import java.util.List;

import core.layout.LayoutNode;
import core.model.Element;
import graph.geom.Rect;

/**
 * Moves the elements given to it out of the layout's reserved spaces: an element that overlaps a
 * space goes to the right of it.
 */
public class Packer {
    private final LayoutNode layout;
    private final List<Element> elements = new ArrayList<>();

    public Packer(LayoutNode layout) {
        this.layout = layout;
    }

    public void add(Element element) {
        elements.add(element);
    }

    public void pack() {
        for (Element element : elements) {
            for (Rect space : layout.getSpaces()) {
                // Reread for every space, since an earlier space may already have moved the
                // element.
                double x = layout.getX(element);
                double y = layout.getY(element);
                // Strict tests, so boxes that only share an edge are left where they are.
                if (x < space.getX() + space.getWidth() && space.getX() < x + layout.getWidth(element)
                        && y < space.getY() + space.getHeight() && space.getY() < y + layout.getHeight(element)) {
                    // Moves right only: a space at x 10 with width 5 puts the element at x 15, y
                    // unchanged.
                    layout.setLocation(element, space.getX() + space.getWidth(), y);
                }
            }
        }
    }
}
