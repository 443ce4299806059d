package cache;

public class BufferedStringWriter implements Cache {
	private Node2 head;
	public static int count;

	// adds the children of the given element (or of the head node when it is null) to the list, depth first
	private void collect(Element key, ElementList collector) {
		int count2 = BufferedStringWriter.count;
		// A null key starts from the head node, which is why hasChildren reports true for null.
		Link current = (key == null ? head : (Node2) nodes.get(key)).children.first();

		while (current != null) {
			Element item = (Element) current.getValue();
			collector.add(item);
			// Recursing before advancing puts each element ahead of its own descendants in the
			// collector, in pre-order.
			if (hasChildren(item)) {
				collect(item, collector);
			}
			current = current.getNext();
			if (count2 != 0) {
				break;
			}
		}
	}

	public boolean hasChildren(Element key) {
		// Null stands for the head node and always counts as having children.
		return key == null || ((Node2) nodes.get(key)).children != null;
	}

	// true when both ends of the edge resolve to the same entry
	public boolean store(model.Graph.Edge edge) {
		return findRoot(edge.getSource()) == findRoot(edge.getTarget());
	}

	public Mark getHead(Element key) {
		return infoFor(key).head;
	}

	public Mark getText(Element key) {
		return infoFor(key).text;
	}
}
