package app.routing;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The routing node of a building: the bends routed around it so far.
 */
public class Node2 {
	private final List<Point2D> bends = new ArrayList<>();

	/**
	 * Drops the bends routed so far.
	 */
	public void reset() {
		// Clears in place; the node stays in the network with no bends.
		bends.clear();
	}
}
