/*
 * Declares one call that renders a Widget from its selection flag and two Deduper objects.
 */
package app.layout3;

import app.widgets.Deduper;
import app.widgets.Widget;

public interface NodeRenderer {
	void render(Widget value, boolean selected, Deduper repeater, Deduper checker);
}
