/*
 * Integrates one fixed integrand over the given segments, passing each call on to adaptive Simpson
 * integration.
 */
package app.binding;

import core.model.Segment;

public class Evaluator {
	private Integrand integrand;
	
	public Evaluator(Integrand integrand) {
		this.integrand = integrand;
	}

	public void integrate(Segment segment) {
		// A new AdaptiveSimpson is built per call, so no instance carries state between calls.
		new AdaptiveSimpson(integrand).integrate(segment);
	}
	
	public void integrate(int level, Segment segment) {
		new AdaptiveSimpson(integrand).integrate(level, segment);
	}
	public void reset(Segment segment) {
		integrate(-1, segment);
	}
	
}
