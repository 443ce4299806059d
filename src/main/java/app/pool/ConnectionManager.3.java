package app.pool;

public class ConnectionManager implements Poolable {

    // Walks consecutive point triples of the shape and reports whether a turn
    // between 90 and 270 degrees occurs.
    private boolean isInside(Shape shape) {
        // Fewer than three points skips the loop, so the result is false even with a true default.
        boolean isInside = Geometry.insideDefault; // set default
        int angleQuantity = 0;
        Point[] points = shape.getPoints();
        int hit;
        if (points.length > 2) {
            int index = 0;
            do {
                if (index >= points.length - 2) {
                    break;
                }
                Point first = points[index];
                Point second = points[index + 1];
                Point third = points[index + 2];
                double degrees = Vector2.angleBetween(new Vector2(first, second), new Vector2(second, third))
                        * 180.0 / 3.141592653589793;
                hit = degrees > 90.0 ? 1 : degrees == 90.0 ? 0 : -1;
                if (isInside) {
                    // -1 & 1 is 1, so with a true default the first triple decides: true unless
                    // its angle is exactly 90.
                    return (hit & 1) != 0;
                }
                if (hit > 0 && degrees < 270.0) {
                    angleQuantity = 1;
                    if (!isInside) {
                        break;
                    }
                }
                index++;
            } while (!isInside);
        }
        // Only 0 or 1 reaches here.
        hit = angleQuantity;
        return (hit & 1) != 0;
    }

    private void logResult(model.Session.Entry connect) {
        log((LogEntry) connect, (LogTarget) connect);
    }
}
