package app.pool;

import graph.base.ListCell;

/**
 * A point of a route being optimized: its cell in the route, and its move and cost in the current
 * iteration.
 */
class RoutePoint {
    double x;
    double y;
    ListCell cell;
    /**
     * Move of this point in the current iteration, per axis; deltaTotal holds its cost.
     */
    double deltaX;
    double deltaY;
    double deltaTotal;

    RoutePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
