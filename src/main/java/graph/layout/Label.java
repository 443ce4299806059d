package graph.layout;

import graph.geom.Rect;

/**
 * A label of a node, given by its box in absolute coordinates.
 */
public class Label {
    private final Rect box;

    /**
     * The box is kept in absolute coordinates, not relative to any node.
     */
    public Label(Rect box) {
        this.box = box;
    }

    public Rect getBox() {
        return box;
    }
}
