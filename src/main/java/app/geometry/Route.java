package app.geometry;

import graph.geom.Point;

/**
 * A route through a grid, as its points in order.
 */
public interface Route {
    /**
     * Points are taken by index, in route order, below pointCount.
     */
    Point pointAt(int index);

    int pointCount();
}
