/*
 * An Element that also exposes a Result through getResult.
 */
package app.binding;

import core.model.Element;

public interface Integrator extends Element {
	public Result getResult();
}
