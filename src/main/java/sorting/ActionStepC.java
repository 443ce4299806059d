package sorting;

import java.util.Comparator;

/**
 * Orders node pairs by their first node, then by their second.
 */
public class ActionStepC implements Comparator<Graph.Nodes.NodePair> {
	private final Comparator<Graph.Nodes.Base> nodes = new Node2();

	public int compare(Graph.Nodes.NodePair a, Graph.Nodes.NodePair b) {
		int byFirst = nodes.compare(a.getFirst(), b.getFirst());
		// Second nodes decide only on a tie of first nodes: (1,2) before (1,3) before (2,0).
		return byFirst != 0 ? byFirst : nodes.compare(a.getSecond(), b.getSecond());
	}
}
