/*
 * Declares an element with an active flag, a rectangle and an assignable style.
 */
package app.layout3;

import java.awt.geom.Rectangle2D;

import app.styles.Style;

public interface Bounds {
	void setActive(boolean b);
	boolean isActive();
	Rectangle2D getBounds();
	void setStyle(Style style);
	Style getStyle();
}
