package core;

/**
 * Combines coordinates or scalars into one value.
 */
public interface Combiner {
	Object combine(double o1, double v1);

	Object combine(Scalar o1, Scalar o2);

	Object combine(Scalar left, Scalar right, Scalar division);
}
