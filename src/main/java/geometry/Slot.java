package geometry;

import java.util.Comparator;

import graph.geom.Point;

/**
 * A place that holds at most one value. As a comparator it orders points by x, then by y.
 */
class Slot implements Comparator {
    private Object value;

    Slot() {
    }

    Slot(Object value) {
        this.value = value;
    }

    boolean isEmpty() {
        // A slot holding null counts as empty.
        return value == null;
    }

    Object get() {
        return value;
    }

    /**
     * Both arguments must be Points. Ties on x fall to y, so (1,5) sorts before (1,7).
     */
    public int compare(Object o1, Object o2) {
        Point p = (Point) o1;
        Point q = (Point) o2;
        int byX = Double.compare(p.getX(), q.getX());
        return byX != 0 ? byX : Double.compare(p.getY(), q.getY());
    }
}
