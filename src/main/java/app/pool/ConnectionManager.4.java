package app.pool;

import java.util.Iterator;

public class ConnectionManager
		implements LayoutAlgorithm {
	private void visitNodes(LayoutInput nodes,
			GraphModel graph) {
		boolean singlePass = LayoutSettings.singlePass;
		core.data.KeyedValues groupFlags = graph.lookup(GroupKeys.GROUP_NODE);
		// Without a group-node map, every node counts as a non-group node and gets only the plain
		// check.
		if (groupFlags == null) {
			groupFlags = core.util.ValueSources.constant(Boolean.FALSE);
		}
		Iterator iterator = graph.nodeIterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			// Nodes not flagged as group nodes get the plain size check.
			if (!groupFlags.getBool(object)) {
				requireNonZeroSize(graph, object);
				// In single-pass mode, a non-group node falls through and also gets the group-node
				// check before the loop ends.
				if (!singlePass) {
					continue;
				}
			}
			requireNonZeroGroupSize(graph, object);
			// Single-pass mode stops after the first node, so only that node is ever checked.
			if (singlePass) {
				break;
			}
		}
	}

	protected void requireNonZeroSize(GraphModel graph, Object node) throws IllegalArgumentException {
		NodeBounds bounds = graph.boundsOf(node);
		if (bounds.getWidth() == 0.0 || bounds.getHeight() == 0.0)
			throw new IllegalArgumentException("Graph contains nodes with zero width/height. Please enlarge those nodes manually or by using LayoutStage y.layout.MinNodeSizeStage.");
	}

	/**
	 * Same test as requireNonZeroSize; only the exception message differs.
	 */
	protected void requireNonZeroGroupSize(GraphModel graph, Object node) throws IllegalArgumentException {
		NodeBounds bounds = graph.boundsOf(node);
		if (bounds.getWidth() == 0.0 || bounds.getHeight() == 0.0)
			throw new IllegalArgumentException("Graph contains group nodes with zero width/height. Please enlarge those nodes manually or by using LayoutStage y.layout.MinNodeSizeStage.");
	}
}
