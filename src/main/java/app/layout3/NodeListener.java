/*
 * Declares a single callback receiving NodeEvent objects, usable in EventListener-based listener
 * lists.
 */
package app.layout3;

import java.util.EventListener;

public interface NodeListener extends EventListener
{
	void onNodeEvent(NodeEvent event);
}
