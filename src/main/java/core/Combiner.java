package core;

/**
 * Combines coordinates or scalars into one value.
 */
public interface Combiner {
	Object combine(double x, double y);

	Object combine(Scalar x, Scalar y);

	/**
	 * Overloads take two coordinates, two scalars, or two scalars and a divisor.
	 */
	Object combine(Scalar left, Scalar right, Scalar divisor);
}
