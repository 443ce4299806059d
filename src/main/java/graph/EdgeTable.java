package graph;

import java.util.Map;

import graph.base.Edge;
import graph.base.Node;

class EdgeTable {
	private Map primaryEntries;
	private Map secondaryEntries;

	/**
	 *	Looks up the edge mapped for the given node in the primary entries,
	 *	falling back to the entry's default edge.
	 */
	private Edge resolvePrimary(Node node, Edge edge) {
		// An edge starting at the node itself never resolves here.
		if (node == edge.getFrom()) {
			return null;
		}

		Entry entry = (Entry) primaryEntries.get(node);
		if (entry == null) {
			return null;
		}

		Edge result = (Edge) entry.edges.get(edge);
		// A missing mapping falls back to the default edge, which may itself be null.
		if (result == null) {
			result = entry.defaultEdge;
		}

		return result;
	}

	/**
	 *	Looks up the edge mapped for the given node in the secondary entries,
	 *	falling back to the entry's fallback edge. A result whose target is a
	 *	node of the primary entries is rejected.
	 */
	private Edge resolveSecondary(Node node, Edge edge) {
		// Here the check is the edge's target, not its source.
		if (node == edge.getTo()) {
			return null;
		}

		Entry entry = (Entry) secondaryEntries.get(node);
		if (entry == null) {
			return null;
		}

		Edge result = (Edge) entry.edges.get(edge);
		if (result == null) {
			result = entry.fallbackEdge;
		}

		// A non-null result, whether mapped or the fallback, is dropped when its target node is a
		// key of the primary entries, so resolution returns null there.
		if (result != null && primaryEntries.containsKey(result.getTo())) {
			return null;
		}

		return result;
	}
}
