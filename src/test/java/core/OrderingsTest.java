/*
 * Checks that Orderings is one shared instance. Its combine turns two numbers into a point, and
 * three scalars into a point whose first two values are divided by the third.
 */
package core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OrderingsTest {

    @Test
    void combinesCoordinatesAndScalarsIntoPoints() {
        Orderings orderings = Orderings.getInstance();
        assertSame(orderings, Orderings.getInstance());
        assertEquals(new Geometry.Plane.Point(3, 4), orderings.combine(3.0, 4.0));
        assertEquals(new Geometry.Plane.Point(6, 4), orderings.combine(new Scalar(6), new Scalar(4)));
        // 6 and 4 divided by 2 give (3, 2). Dividing by 0 yields infinity for 6 / 0 and NaN for 0
        // / 0, as double arithmetic does.
        assertEquals(new Geometry.Plane.Point(3, 2),
                orderings.combine(new Scalar(6), new Scalar(4), new Scalar(2)));
        Geometry.Plane.Point infinite =
                (Geometry.Plane.Point) orderings.combine(new Scalar(6), new Scalar(0), new Scalar(0));
        assertEquals(Double.POSITIVE_INFINITY, infinite.getX());
        assertTrue(Double.isNaN(infinite.getY()));
    }
}
