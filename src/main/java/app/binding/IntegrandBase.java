/*
 * Takes the function to integrate and gives back a segment.
 */
package app.binding;

import core.model.Segment;

public interface IntegrandBase {
	public void setIntegrand(Integrand integrand);
	public Segment getSegment();
}
