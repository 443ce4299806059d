/*
 * Keeps the edges of one group in an EdgeList so they can be hidden in a graph and later unhidden
 * together; only edges added here are affected.
 */
package buffer;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Graph;

/**
 * The edges that one group holds.
 */
class EdgeData {
	final EdgeList edges = new EdgeList();

	public void add(Edge edge) {
		edges.add(edge);
	}

	/**
	 * Pair with showEdges on the same graph to bring these edges back.
	 */
	public void hideEdges(Graph graph) {
		for (EdgeCursor cursor = edges.cursor(); cursor.ok(); cursor.next()) {
			graph.hideEdge(cursor.edge());
		}
	}

	public void showEdges(Graph graph) {
		for (EdgeCursor cursor = edges.cursor(); cursor.ok(); cursor.next()) {
			graph.unhideEdge(cursor.edge());
		}
	}
}
