package app.sort;

import core.graph.Link;
import core.graph.Node;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class ArraySorter {

	private Entry create(Node node, Link link) {
		Entry entry = new Entry();
		// The entry is reset before any field is set.
		entry.reset();
		entry.node = node;
		// The index comes from indexMap and the value from the resolver's result for this node, so
		// both must already know the node before an entry is made.
		entry.index = indexMap.getInt(node);
		entry.value = resolver.resolve(node).value();
		// Each entry records the sorter's count at the moment it is created, so later changes to
		// count do not alter it.
		entry.count = count;
		// the side of the link taken depends on whether the node is its source
		if (link != null && flag) {
			entry.target = link.getSource() == node
					? resolver.resolve(link).primary()
					: resolver.resolve(link).secondary();
		}
		return entry;
	}

	public Object size() {
		return null;
	}

	public Object list(int start) {
		return null;
	}

	public Object length() {
		return null;
	}

	public Object value(int index) {
		return null;
	}

	public Object pair(int offset, int mask) {
		return null;
	}

	private int count;
	private boolean flag;

	final class ActionStepC implements Comparator {

		private final Map cache = new HashMap();
		private final Link link;
		private final Map lookup;
		private final int order;

		ActionStepC(Link link, int order, Map map) {
			lookup = map;
			this.order = order;
			this.link = link;
		}
	}
}
