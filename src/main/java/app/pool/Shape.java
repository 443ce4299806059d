package app.pool;

/**
 * A polygon, given by its points in order.
 */
class Shape {
    private final ConnectionManager.Point[] points;

    Shape(ConnectionManager.Point... points) {
        // Keeps the given array itself, so changes to it show through getPoints.
        this.points = points;
    }

    ConnectionManager.Point[] getPoints() {
        return points;
    }
}
