package core;

import java.util.Comparator;

/**
 * Singleton holding the orderings, with factories that build points from
 * coordinates or scalars.
 */
public class Orderings extends Transform implements Combiner {

	/**
	 * Created eagerly when the class loads, so every getInstance call returns this same object.
	 */
	private static final Orderings INSTANCE = new Orderings();
	private Comparator slotOrder = new Slot();
	private Comparator actionStepOrder = new ActionStepC();
	private Comparator nodeOrder = new Node2();

	/**
	 * @return the shared instance.
	 */
	public static Orderings getInstance() {
		return INSTANCE;
	}

	/**
	 * Builds a point from two coordinates.
	 * first scalar is x and second is y.
	 */
	public Object combine(double x, double y) {
		return new Geometry.Plane.Point(x, y);
	}

	/**
	 * Returns a Point built from the values of the two scalars.
	 * @param x the x scalar
	 * @param y the y scalar
	 * @return the new point
	 */
	public Object combine(Scalar x, Scalar y) {
		// Only the scalars' values at this moment are stored in the point.
		return new Geometry.Plane.Point(x.value(), y.value());
	}

	/**
	 * Builds a point from the two scalars, each divided by the third one.
	 */
	public Object combine(Scalar left, Scalar right, Scalar divisor) {
		// Both coordinates use the same divisor; Java double division by a zero divisor gives
		// Infinity or NaN rather than throwing, so the point is still built.
		return new Geometry.Plane.Point((left.value() / divisor.value()), (right.value() / divisor.value()));
	}

}
