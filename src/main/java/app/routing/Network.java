package app.routing;

import java.util.HashMap;
import java.util.Map;

import app.model.Building;

/**
 * The routing network: one routing node per building.
 */
public class Network {
	private final Map<Building, Node2> nodes = new HashMap<>();

	public Node2 nodeFor(Building building) {
		// The first request creates the node; later ones return that same node.
		return nodes.computeIfAbsent(building, b -> new Node2());
	}
}
