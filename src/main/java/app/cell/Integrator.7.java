package app.cell;

import graph.core.Edge;
import graph.core.EdgeCursor;
import graph.core.EdgeMap;
import graph.core.Node;
import graph.core.NodeCursor;
import graph.core.NodeMap;
import graph.core.Trace;

public class Integrator extends Base {

	/** Traces the given object, the node count, each node with its in-angle
	 * and each of the node's edges with its target node and out-angle.
	 */
	void dump(final BatchAdapter a, Object o, EdgeMap outAngles, NodeMap inAngles) {
		// The flag is read once, so a change during the dump has no effect; when set, at most one
		// edge of the first node is traced before returning.
		boolean halted = RuntimeState.halted;
		Trace.out.tron(o);
		Trace.out.tron("nodes: "+a.nodeCount());
		NodeCursor nodes = a.text();
		Node i;	// Current node.
		Node j;	// Target node of the current edge.
		while (nodes.hasNext()) {
			i = nodes.nextIndex();
			Trace.out.tron(i+" inAngle: "+inAngles.get(i));
			EdgeCursor edges = i.edges();
			// Loops over edges; the node cursor advances only after the last edge.
			while (true) {
				if (edges.hasNext()) {
					Edge edge = edges.edge();
					j = edge.target();
					Trace.out.tron(" >edge to "+j+" outAngle: "+outAngles.get(edge));
					edges.next();
					if (halted) {
						break;
					}
					if (!halted) {
						continue;
					}
				}
				nodes.next();
				break;
			}
			if (halted) {
				return;
			}
		}
	}
}
