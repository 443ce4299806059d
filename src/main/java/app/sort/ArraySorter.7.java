package app.sort;

import graph.core.Edge;
import graph.core.Vertex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ArraySorter {

	private Node2[][] nodes;
	private int count;

	// Places the vertex in its layer, then orders its edges and assigns each one
	// the node created for its opposite vertex.
	private void minus(Vertex vertex, int layer, int position, List edges) {
		// The flag is read once, so both loops below see the same value for the whole call.
		boolean ready = Flags.ready;
		registry.record(vertex);
		layers.at(layer).add(vertex);
		prepare(vertex, layer, position);
		Map map = new HashMap<>();
		count++;
		Node2 node = link(null, vertex);
		setup(node, 0);
		node.limit = 3;
		int created = 0;
		Iterator iterator = edges.iterator();
		// When ready, this stops after the first cross-layer edge and skips reserve. Otherwise it
		// walks every edge and reserves exactly the number of nodes created.
		while (true) {
			if (iterator.hasNext()) {
				Edge edge = (Edge) iterator.next();
				Vertex other = edge.opposite(vertex);
				// Edges that stay inside the same layer get no node
				if (layerIndex.layerOf(other).index() == layer) {
					continue;
				}
				Node2 otherNode = nodeFor(edge, other);
				created++;
				map.put(other, otherNode);
				if (ready) {
					break;
				}
				if (!ready) {
					continue;
				}
			}
			// Zero cross-layer edges means no reservation.
			if (created > 0) {
				reserve(created);
			}
			break;
		}
		// Sorting happens after the map is filled, since EdgeOrder receives it.
		Collections.sort(edges, new EdgeOrder(vertex, layer, map));
		for (Edge edge : (List<Edge>) edges) {
			Node2 otherNode = (Node2) map.get(edge.opposite(vertex));
			if (otherNode != null) {
				assign(edge, placementOf(otherNode));
				if (!ready) {
					continue;
				}
			}
			// Edges with no mapped node, meaning same-layer edges or ones never visited, get a
			// null placement.
			assign(edge, (Placement) null);
			if (ready) {
				break;
			}
		}
	}
}
