package chain;

// Keeps values in Node2 buckets, held in a list ordered by level.
//
// Members used here, declared elsewhere in the class:
//   head (the list of buckets), map, tail, cleaner;
//   void link(collection.LinkedDeque.Node node, ... bucketValue, Item value).
public class BufferedStringWriter implements Indexed {

	int count;

	public void reset() {
		cleaner.reset(map);
		cleaner.reset(tail);
	}

	@Override
	public boolean isEmpty() {
		return count == 0;
	}

	@Override
	public boolean contains(Item t) {
		return map.get(t) != null;
	}

	@Override
	public int size() {
		return count;
	}

	// Adds the value to the bucket of the given level, creating the missing
	// levels at either end of the list when the index lies outside it.
	@Override
	public void insert(Item value, int index) {

		int flag = Flags.halt;
		// The count grows before the bucket is chosen, on every path.
		count++;

		if (head.isEmpty()) {
			Node2 node = new Node2(index);
			link(head.addFirst(node), node.value(value), value);
			return;
		}

		Node2 node = (Node2) head.firstNode();

		// The index is below the first level, so buckets are added one level at a time down to it,
		// keeping the levels contiguous. The value goes into the newest first bucket.
		if (node.level() > index) {
			while (node.level() > index) {
				node = new Node2(node.level() - 1);
				head.addFirst(node);
				if (flag != 0) {
					return;
				}

				if (flag != 0) {
					break;
				}
			}
			link(head.first(), node.value(value), value);
			return;
		}

		Node2 node1 = (Node2) head.lastNode();
		// The same happens above the last level, adding buckets upward one level at a time.
		if (node1.level() < index) {
			while (node1.level() < index) {
				node1 = new Node2(node1.level() + 1);
				head.addLast(node1);
				if (flag != 0) {
					return;
				}
				if (flag != 0) {
					break;
				}
			}
			link(head.last(), node1.value(value), value);
			return;
		}

		// The index lies within the current levels, so the list is scanned from the front for the
		// bucket with that exact level.
		collection.LinkedDeque.Node current = head.first();

		while (current != null) {
			node1 = (Node2) current.get();

			if (flag != 0) {
				return;
			}

			if (node1.level() == index) {
				break;
			}
			current = current.next();
			if (flag != 0) {
				break;
			}

		}
		link(current, node1.value(value), value);

	}

}
