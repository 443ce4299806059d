package core;

/**
 * Geometry types, by the space they live in.
 */
public final class Geometry {
	private Geometry() {
	}

	/**
	 * The plane.
	 */
	public static final class Plane {
		private Plane() {
		}

		/**
		 * A point of the plane; points with the same coordinates are equal.
		 */
		public static final class Point extends graph.geom.Point {
			/**
			 * Equality comes from graph.geom.Point; this subclass adds no fields.
			 */
			public Point(double x, double y) {
				super(x, y);
			}
		}
	}
}
