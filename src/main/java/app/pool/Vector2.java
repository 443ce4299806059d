package app.pool;

/**
 * The vector from one point to another.
 */
class Vector2 {
    private final double x;
    private final double y;

    Vector2(ConnectionManager.Point from, ConnectionManager.Point to) {
        x = to.x - from.x;
        y = to.y - from.y;
    }

    // The angle from the first vector to the second, in radians from 0 up to 2 pi.
    static double angleBetween(Vector2 first, Vector2 second) {
        double angle = Math.atan2(second.y, second.x) - Math.atan2(first.y, first.x);
        // A negative difference wraps up by 2 pi; e.g. from (1,0) to (0,-1) gives 3 pi / 2.
        return angle < 0.0 ? angle + 2.0 * Math.PI : angle;
    }
}
