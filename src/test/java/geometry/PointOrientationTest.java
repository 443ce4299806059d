/*
 * Checks the sign that PointOrientation gives for the turn through three points, whether the
 * points are passed as Point objects or as raw coordinates.
 */
package geometry;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.geom.Point;

class PointOrientationTest {

    @Test
    void givesTheTurnOfThreePoints() {
        PointOrientation orientation = new PointOrientation();
        // (0,0) to (1,0) to (0,1) turns counter-clockwise and gives 1, while swapping the last two
        // points gives -1 and a straight line gives 0.
        assertEquals(1, orientation.compare(new Point(0, 0), new Point(1, 0), new Point(0, 1)));
        assertEquals(-1, orientation.orientation(0, 0, 0, 1, 1, 0));
        assertEquals(0, orientation.orientation(0, 0, 1, 1, 2, 2));
        // compare casts its arguments to Point, so strings fail.
        assertThrows(ClassCastException.class, () -> orientation.compare("a", "b", "c"));
    }
}
