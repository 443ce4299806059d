package app.sort;

import core.node.StartNode;

public interface Sorter {

	/**
	 * Sorts the nodes reachable from begin using the given comparator.
	 */
	public void sort(StartNode begin, NodeComparator comparator, LeftNode left, RightNode right);
}
