package sort;

import java.util.Arrays;
import java.util.Comparator;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.geom.Point;
import graph.layout.LayoutGraph;

/**
 * Orders the edges of each node and spreads their end points evenly along the
 * bottom (outgoing) and top (incoming) border of the node.
 */
public class Deduper {

	/**
	 * Numbers the nodes of every layer by their position, sorts the edges of
	 * each node by the position of the node at the other end, then places the
	 * edge end points. Nodes for which the provider returns a value are left
	 * untouched.
	 */
	public static void sortPairs(LayoutGraph graph, NodeList[] layers, DataProvider excluded) {
		// Indexed by node index, so every node index must be below nodeCount(); a node in no layer
		// keeps position 0.
		int[] positions = new int[graph.nodeCount()];
		for (int layer = 0; layer < layers.length; layer++) {
			// Positions restart at 0 in each layer, so only nodes within the same layer compare
			// meaningfully.
			int position = 0;
			for (NodeCursor cursor = layers[layer].nodes(); cursor.ok(); cursor.next()) {
				positions[cursor.node().index()] = position;
				position++;
			}
		}
		Node2 bySource = new Node2(positions, true);
		Node2 byTarget = new Node2(positions, false);
		NodeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			// Outgoing edges are ordered by the position of their target, incoming edges by the
			// position of their source.
			nodes.node().sortOutEdges(byTarget);
			nodes.node().sortInEdges(bySource);
			nodes.next();
		}
		// Must run after the sorting, because ports are handed out in the current edge order.
		placePorts(graph, excluded);
	}// end sortPairs

	private static void placePorts(LayoutGraph graph, DataProvider excluded) {
		NodeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			Node node = nodes.node();
			double width = graph.getWidth(node);
			if (node.outDegree() > 0 && excluded.get(node) == null) {
				// Each edge gets an equal slot and sits in its middle; for width 30 and three
				// edges the points lie at x+5, x+15 and x+25.
				double step = width / node.outDegree();
				double x = graph.getX(node) + step / 2.0;
				for (EdgeCursor edges = node.outEdges(); edges.ok(); edges.next()) {
					// Outgoing ports sit on the bottom border, incoming ports on the top border.
					graph.setSourcePoint(edges.edge(), new Point(x, graph.getY(node) + graph.getHeight(node)));
					x += step;
				}
			}
			if (node.inDegree() > 0 && excluded.get(node) == null) {
				double step = width / node.inDegree();
				double x = graph.getX(node) + step / 2.0;
				for (EdgeCursor edges = node.inEdges(); edges.ok(); edges.next()) {
					graph.setTargetPoint(edges.edge(), new Point(x, graph.getY(node)));
					x += step;
				}
			}
			nodes.next();
		}
	}

	/**
	 * Like the port placement above, but the incoming edges of each node are
	 * ordered with the first comparator and the outgoing edges with the second
	 * one before their end points are spread out.
	 */
	public static void sortStrings(LayoutGraph graph, DataProvider excluded, Comparator inComparator, Comparator outComparator) {
		// Sized to the edge count because a node's in- or out-degree never exceeds it; the buffer
		// is reused for every node.
		Edge[] sorted = new Edge[graph.edgeCount()];
		NodeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			Node node = nodes.node();
			double width = graph.getWidth(node);
			if (node.outDegree() > 0 && excluded.get(node) == null) {
				double step = width / node.outDegree();
				double x = graph.getX(node) + step / 2.0;
				int count = 0;
				for (EdgeCursor edges = node.outEdges(); edges.ok(); edges.next()) {
					sorted[count] = edges.edge();
					count++;
				}
				// Only the first count entries are sorted; stale entries from earlier nodes beyond
				// that are ignored.
				Arrays.sort(sorted, 0, count, outComparator);
				for (int i = 0; i < count; i++) {
					graph.setSourcePoint(sorted[i], new Point(x, graph.getY(node) + graph.getHeight(node)));
					x += step;
				}
			}
			if (node.inDegree() > 0 && excluded.get(node) == null) {
				double step = width / node.inDegree();
				double x = graph.getX(node) + step / 2.0;
				int count = 0;
				for (EdgeCursor edges = node.inEdges(); edges.ok(); edges.next()) {
					sorted[count] = edges.edge();
					count++;
				}
				Arrays.sort(sorted, 0, count, inComparator);
				for (int i = 0; i < count; i++) {
					graph.setTargetPoint(sorted[i], new Point(x, graph.getY(node)));
					x += step;
				}
			}
			nodes.next();
		}
	}

	/**
	 * Compares edges by the layer position of their source node, or of their
	 * target node when not ascending.
	 */
	static class Node2 implements Comparator {
		boolean ascending;
		int[] order;

		Node2(int[] ordering, boolean dir) {
			order = ordering;
			ascending = dir;
		}

		public int compare(Object o1, Object o2) {
			if (ascending) {
				// Positions are small non-negative layer indices, so the difference cannot
				// overflow and gives the order directly.
				return order[((Edge) o1).source().index()] - order[((Edge) o2).source().index()];
			} else {
				return order[((Edge) o1).target().index()] - order[((Edge) o2).target().index()];
			}
		}
	}
}
