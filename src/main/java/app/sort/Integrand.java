package app.sort;

import graph.geom.Point;

/**
 * A function to integrate, read one stretch at a time.
 */
public interface Integrand {
    // The stretch left of the point.
    Interval left(Point point);
}
