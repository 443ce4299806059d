package app.sort;

public class AdaptiveSimpson
		implements Integrator {

	public static final int DEFAULT_VALUE = 1;

	// Rounds the end value to the nearest int and hands everything on to the int overload.
	private void applyRounded(util.numeric.Integrand r, util.numeric.Integrand other,
			double startingX, double endingX,
			BatchAdapter neighbour,
			Bounds tp,
			Bounds k) {
		// Math.rint rounds halves to even (2.5 gives 2, 3.5 gives 4); the cast clamps huge values
		// and maps NaN to 0.
		apply(r, other, startingX, (int) Math.rint(endingX), neighbour, tp, k);
	}

}
