package app.layout;

import shared.model.NodeKey;

// Part of the LayoutBox class: the refresh routine that walks the builder and
// registers a node for every key not seen yet, plus the node factory method.
public class LayoutBox implements Sizeable {
	private void refresh() {
		// State is read once before the loop, so a nonzero value ends the walk after the first key
		// is processed.
		int state = LayoutBox.state;
		rootId = factory.createString();
		Builder builder = factory.createObject();
		while (builder.hasMore()) {
			NodeKey key = builder.build();
			// A key already mapped keeps its existing node; only unseen keys get a new one.
			if (nodes.get(key) == null)
				nodes.put(key, createNode(key));
			builder.advance();
			if (state != 0)
				return;
		}
	}

	private Node2 createNode(NodeKey key) {
		return new Node2(key);
	}

	private int rootId;
	private double weight;
	public static final double SCALE_FACTOR = 0.9;
	public static int state;
}
