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
		public static final class Point {
			private final double x;
			private final double y;

			public Point(double x, double y) {
				this.x = x;
				this.y = y;
			}

			public double getX() {
				return x;
			}

			public double getY() {
				return y;
			}

			public boolean equals(Object o) {
				if (!(o instanceof Point)) {
					return false;
				}
				Point p = (Point) o;
				return Double.compare(x, p.x) == 0 && Double.compare(y, p.y) == 0;
			}

			public int hashCode() {
				return Double.hashCode(x) * 31 + Double.hashCode(y);
			}

			public String toString() {
				return "(" + x + ", " + y + ")";
			}
		}
	}
}
