/*
 * Holds one double, fixed at construction and read back through value().
 */
package core;

/**
 * A single number.
 */
public class Scalar {
	private final double value;

	public Scalar(double value) {
		this.value = value;
	}

	public double value() {
		return value;
	}
}
