package app.binding;

/**
 * A function of one variable to integrate.
 */
public interface Integrand {
	/**
	 * The value of the function at x.
	 */
	double value(double x);
}
