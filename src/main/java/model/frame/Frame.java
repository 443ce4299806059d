package model.frame;

import graph.geom.Rect;

/**
 * A rectangular frame given by its upper left corner and its size.
 */
public class Frame extends Rect {
    public Frame(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
