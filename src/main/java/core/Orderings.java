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
	public Object combine(double o1, double v1) {
		return new Geometry.Plane.Point(o1, v1);
	}

	/**
	 * Returns a Point built from the values of the two scalars.
	 * @param o1 the x scalar
	 * @param o2 the y scalar
	 * @return the new point
	 */
	public Object combine(Scalar o1, Scalar o2) {
		// Only the scalars' values at this moment are stored in the point.
		return new Geometry.Plane.Point(o1.value(), o2.value());
	}

	/**
	 * Builds a point from the two scalars, each divided by the third one.
	 */
	public Object combine(Scalar left, Scalar right, Scalar division) {
		// Both coordinates use the same divisor; Java double division by a zero divisor gives
		// Infinity or NaN rather than throwing, so the point is still built.
		return new Geometry.Plane.Point((left.value() / division.value()), (right.value() / division.value()));
	}

}
