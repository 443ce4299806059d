package geometry;

import java.awt.geom.Line2D;

import diagram.math.Segment;
import graph.geom.Point;

class Distances {
    // The distance from the point to the nearest point of the segment.
    static double between(Segment segment, Point point) {
        // Zero when the point lies on the segment. A segment of zero length gives the distance to
        // its start.
        return Line2D.ptSegDist(segment.getStart().getX(), segment.getStart().getY(),
                segment.getEnd().getX(), segment.getEnd().getY(), point.getX(), point.getY());
    }
}
