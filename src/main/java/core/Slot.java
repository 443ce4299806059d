package core;

import java.util.Comparator;

/**
 * Orders points of the plane by x, then by y.
 */
public class Slot implements Comparator<Geometry.Plane.Point> {
	public int compare(Geometry.Plane.Point a, Geometry.Plane.Point b) {
		// Double.compare orders -0.0 before 0.0 and NaN after every other value.
		int byX = Double.compare(a.getX(), b.getX());
		return byX != 0 ? byX : Double.compare(a.getY(), b.getY());
	}
}
