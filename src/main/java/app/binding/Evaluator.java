package app.binding;

import core.model.Segment;

public class Evaluator {
	private Integrand integrator;
	
	public Evaluator(Integrand integrator) {
		this.integrator = integrator;
	}

	public void integrate(Segment segment) {
		AdaptiveSimpson adSimpson = new AdaptiveSimpson(integrator);
		adSimpson.integrate(segment);
	}
	
	/**
	 * A fresh AdaptiveSimpson is built per call, so no state carries over between integrations of
	 * the held integrand.
	 */
	public void integrate(int level, Segment segment) {
		AdaptiveSimpson adSimpson = new AdaptiveSimpson(integrator);
		adSimpson.integrate(level, segment);
	}
	/**
	 * Resets by integrating at level -1.
	 */
	public void reset(Segment segment) {
		integrate(-1, segment);
	}
	
}
