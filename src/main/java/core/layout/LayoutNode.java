/*
 * Keeps the boxes a layout stage places, property maps by key, the spaces reserved so far and one
 * links object. add wraps the given bounds in a Box chained to the box added before it, so
 * elements can be walked by cursor or through next(). The getters and setLocation cast each
 * Element back to Box, so they accept only elements this class added; any other Element throws
 * ClassCastException.
 */
package core.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.model.Cursor;
import core.model.Element;
import core.model.Links;
import core.model.PropertyMap;
import graph.geom.Rect;

/**
 * The elements a layout stage places, each a box, in the order they were added; property maps by
 * key, the spaces reserved so far and the links a stage leaves.
 */
public class LayoutNode {
    private final List<Element> elements = new ArrayList<>();
    private final Map<Object, PropertyMap> maps = new HashMap<>();
    private final List<Rect> spaces = new ArrayList<>();
    /**
     * Tail of the box chain, null until the first add, so the first box has no predecessor to
     * link.
     */
    private Box last;
    private Links links;

    public Element add(double x, double y, double width, double height) {
        Box box = new Box(new Rect(x, y, width, height));
        if (last != null) {
            last.next = box;
        }
        last = box;
        elements.add(box);
        return box;
    }

    public Cursor cursor() {
        return new Cursor(elements);
    }

    public double getX(Element element) {
        return ((Box) element).bounds.getX();
    }

    public double getY(Element element) {
        return ((Box) element).bounds.getY();
    }

    public double getWidth(Element element) {
        return ((Box) element).bounds.getWidth();
    }

    public double getHeight(Element element) {
        return ((Box) element).bounds.getHeight();
    }

    public void setLocation(Element element, double x, double y) {
        Box box = (Box) element;
        // The box gets a new Rect with the same width and height; a Rect that getBounds returned
        // earlier keeps the old place.
        box.bounds = new Rect(x, y, box.bounds.getWidth(), box.bounds.getHeight());
    }

    public PropertyMap getMap(Object key) {
        // Null for a key that was never set.
        return maps.get(key);
    }

    public void setMap(Object key, PropertyMap map) {
        maps.put(key, map);
    }

    /**
     * The new Links is not stored; getLinks returns it only after setLinks is called with it.
     */
    public Links createLinks() {
        return new Links();
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void addSpace(Rect space) {
        spaces.add(space);
    }

    public List<Rect> getSpaces() {
        return spaces;
    }

    /**
     * An element's box, linked to the element added after it.
     */
    public static class Box implements Element {
        private Rect bounds;
        private Box next;

        Box(Rect bounds) {
            this.bounds = bounds;
        }

        public Rect getBounds() {
            return bounds;
        }

        public Box next() {
            return next;
        }
    }
}
