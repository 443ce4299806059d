/*
 * Builds reversed node pairs from two nodes and measures the distance between two such pairs
 * through NodePair.distance, and hands out three comparators that each instance creates once.
 */
package sorting;

import java.util.Comparator;

public class NodeOrder
                extends SortBase
                implements Sorter {
	public Comparator getSlotComparator () {
		return slotComparator;
	}

	public Comparator getActionStepComparator () {
		return actionStepComparator;
	}

	public Comparator getNode2Comparator () {
		return node2Comparator;
	}

	/**
	 * Each getter returns these same instances rather than a new comparator per call.
	 */
	private Comparator slotComparator = new Slot();
	private Comparator actionStepComparator = new ActionStepC();
	private Comparator node2Comparator = new Node2();

	/**
	 * Both arguments must be Graph.Nodes.Node, or the casts throw ClassCastException.
	 */
	public Object order(Object a, Object b) {
		Graph.Nodes.Node na = (Graph.Nodes.Node) a;
		Graph.Nodes.Node nb = (Graph.Nodes.Node) b;
		// the pair takes the second node first
		return new Graph.Nodes.NodePair(nb, na);
	}

	/**
	 * Both arguments must be NodePair values, such as those returned by order.
	 */
	public double distance(Object a, Object b) {
		return Graph.Nodes.NodePair.distance((Graph.Nodes.NodePair) a, (Graph.Nodes.NodePair) b);
	}
}
