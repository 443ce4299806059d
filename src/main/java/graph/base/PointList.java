package graph.base;

import java.util.ArrayList;

import graph.geom.Point;

/**
 * The points of an edge path, in order.
 */
public class PointList extends ArrayList<Point> {
}
