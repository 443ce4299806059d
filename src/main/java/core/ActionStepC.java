/*
 * Orders scalars ascending by value through Double.compare, so NaN sorts after every number.
 */
package core;

import java.util.Comparator;

/**
 * Orders scalars by value.
 */
public class ActionStepC implements Comparator<Scalar> {
	public int compare(Scalar a, Scalar b) {
		return Double.compare(a.value(), b.value());
	}
}
