package cell;

import graph.geom.Point;
import model.path.Node3;

/**
 * The outline points of a node, linked in the order they were added.
 */
public class LinkedNodeList {
    private Node3 first;
    private Node3 last;

    public void add(Point point) {
        Node3 cell = new Node3(point);
        // An empty list has no last cell, so the first point also starts the outline.
        if (last == null) {
            first = cell;
        } else {
            last.setNext(cell);
        }
        last = cell;
    }

    // The first cell, from which getNext walks the outline.
    public Node3 getCurrent() {
        return first;
    }
}
