/*
 * Scores how well a stroke's traced path fits a box figure by finding how close any segment of the
 * path comes to any of the box's four corners. Figures that are not boxes always score 0.
 */
package geometry;

import diagram.math.Segment;
import diagram.shape.BoxFigure;
import diagram.shape.Figure;
import graph.geom.Point;

class ShapeFitter implements Scorer {

    private double scale = 2.0;

    // Scores how closely the traced path passes the corners of a box figure:
    // 1.0 when a path segment touches a corner, falling to 0.0 at a distance of 100 or more.
    private double fitScore(Figure figure, Stroke stroke) {
        Tracer tracer = stroke.getTracer();
        if (figure instanceof BoxFigure) {
            Point topLeft = figure.getBounds().getPosition();
            // Corners are built from the bounds' position plus its width and height. For example,
            // position (10,20) with width 30 and height 40 gives (40,20), (10,60) and (40,60).
            Point topRight = new Point(topLeft.getX() + figure.getBounds().getWidth(), topLeft.getY());
            Point bottomLeft = new Point(topLeft.getX(), topLeft.getY() + figure.getBounds().getHeight());
            Point bottomRight = new Point(topRight.getX(), bottomLeft.getY());
            Point[] corners = {
                topLeft,
                topRight,
                bottomLeft,
                bottomRight
            };
            // Starting at the largest double means the first measured distance always replaces it.
            // If no segment is formed, it stays above 100 and the score is 0.
            double best = Double.MAX_VALUE;
            PathCursor cursor = tracer.trace(tracer.frameFor((BoxFigure) figure)).cursor();
            Point previous = cursor.currentPoint();
            // Moving past the first point lets each loop pass pair the previous point with the
            // current one.
            cursor.advance();
            while (cursor.hasNext()) {
                Segment segment = new Segment(previous, cursor.currentPoint());
                for (Point corner : corners) {
                    double distance = Distances.between(segment, corner);
                    if (distance < best) {
                        best = distance;
                    }
                }
                previous = cursor.currentPoint();
                cursor.advance();
            }
            if (best > 100.0) {
                return 0.0;
            }
            // A best distance of 25 gives 0.75, and exactly 100 gives 0.0.
            return 1.0 - best / 100.0;
        }
        return 0.0;
    }
}
