package app.binding;

import core.model.Segment;

/**
 * Integrates by Simpson's rule, halving a part again where its two halves differ from the whole
 * by more than the tolerance. The result is stored in the segment.
 */
class AdaptiveSimpson {
	// how often a part may be halved when no level is given
	private static final int DEPTH = 50;
	private static final double TOLERANCE = 1e-10;

	private final Integrand integrand;

	AdaptiveSimpson(Integrand integrand) {
		this.integrand = integrand;
	}

	void integrate(Segment segment) {
		integrate(DEPTH, segment);
	}

	// The level is how often a part may be halved; a negative level resets the result to 0.
	void integrate(int level, Segment segment) {
		if (level < 0) {
			segment.setResult(0);
			return;
		}
		double a = segment.getStart();
		double b = segment.getEnd();
		double fa = integrand.value(a);
		double fm = integrand.value((a + b) / 2);
		double fb = integrand.value(b);
		double whole = (b - a) / 6 * (fa + 4 * fm + fb);
		segment.setResult(refine(a, b, fa, fm, fb, whole, TOLERANCE, level));
	}

	private double refine(double a, double b, double fa, double fm, double fb, double whole,
			double tolerance, int level) {
		double m = (a + b) / 2;
		double flm = integrand.value((a + m) / 2);
		double frm = integrand.value((m + b) / 2);
		double left = (m - a) / 6 * (fa + 4 * flm + fm);
		double right = (b - m) / 6 * (fm + 4 * frm + fb);
		double delta = left + right - whole;
		// Richardson's correction: the error of the halves is about a fifteenth of delta.
		if (level == 0 || Math.abs(delta) <= 15 * tolerance) {
			return left + right + delta / 15;
		}
		return refine(a, m, fa, flm, fm, left, tolerance / 2, level - 1)
				+ refine(m, b, fm, frm, fb, right, tolerance / 2, level - 1);
	}
}
