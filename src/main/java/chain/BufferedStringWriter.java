package chain;

import java.util.HashMap;
import java.util.Map;

// Keeps values in Node2 buckets, held in a list ordered by level.
public class BufferedStringWriter implements Indexed, StringSink, ValueSource {

	int count;

	// The buckets, in the order of their levels.
	collection.LinkedDeque bucketList = new collection.LinkedDeque();
	// The bucket of each item.
	private Map map = new HashMap();
	// The list node of each item's bucket.
	private Map bucketNodes = new HashMap();
	private Cleaner cleaner = new Cleaner();
	// The two nodes registered for each target.
	private Map owner = new HashMap();
	private Map sink = new HashMap();

	public void reset() {
		cleaner.reset(map);
		cleaner.reset(bucketNodes);
		count = 0;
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

		if (bucketList.isEmpty()) {
			Node2 node = new Node2(index);
			link(bucketList.addFirst(node), node.value(value), value);
			return;
		}

		Node2 node = (Node2) bucketList.firstValue();

		// The index is below the first level, so buckets are added one level at a time down to it,
		// keeping the levels contiguous. The value goes into the newest first bucket.
		if (node.level() > index) {
			while (node.level() > index) {
				node = new Node2(node.level() - 1);
				bucketList.addFirst(node);
				if (flag != 0) {
					return;
				}

				if (flag != 0) {
					break;
				}
			}
			link(bucketList.first(), node.value(value), value);
			return;
		}

		Node2 node1 = (Node2) bucketList.lastValue();
		// The same happens above the last level, adding buckets upward one level at a time.
		if (node1.level() < index) {
			while (node1.level() < index) {
				node1 = new Node2(node1.level() + 1);
				bucketList.addLast(node1);
				if (flag != 0) {
					return;
				}
				if (flag != 0) {
					break;
				}
			}
			link(bucketList.last(), node1.value(value), value);
			return;
		}

		// The index lies within the current levels, so the list is scanned from the front for the
		// bucket with that exact level.
		collection.LinkedDeque.Node current = bucketList.first();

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

	// Stores both nodes under the same target key.
	public void register(model.graph.Node2 first, model.graph.Node2 second, Target target) {
		owner.put(target, first);
		sink.put(target, second);
	}

	public void write(Target target, int position) {
		int flag = Guard.state;
		model.graph.Node2 entry = (model.graph.Node2) sink.get(target);
		int count = ((Container) ((model.graph.Node2) owner.get(target)).getContainer()).getCount();
		// Writes count minus position characters, e.g. count 5 and position 2 gives three; nothing
		// is written when position is already at or past count.
		while (position < count) {
			writeChar(target);
			count--;
			// Guard.state is read once before the loop, so a nonzero value limits this call to a
			// single character.
			if (flag != 0) {
				break;
			}
		}
	}

	public int read(Target target) {
		return ((Container) ((model.graph.Node2) owner.get(target)).getContainer()).getCount();
	}

	/**
	 * Returns the largest cursor value, but never less than 1 since the running max starts at 1;
	 * an empty cursor gives 1.
	 */
	static int findMax(BatchAdapter adapter) {
		// Read once, so a flag change mid-scan has no effect.
		int stopEarly = Flags.stopEarly;
		int i = 1;
		pipeline.Walker.Cursor cursor = adapter.cursor();
		int max;
		while (cursor.hasNext()) {
			max = Math.max(i, cursor.current().value());
			// A set flag stops the scan after the first item.
			if (stopEarly != 0) {
				return max;
			}
			// Carries the running max into the next step.
			i = max;
			cursor.advance();
			if (stopEarly != 0) break;
		}
		max = i;
		return max;
	}

	static class Node2 extends Deduper {
		int value;
		Node2(int v) { this.value = v; }
		int getValue() { return value; }
		int level() { return value; }
		// Puts the item into this bucket and gives the bucket.
		Node2 value(Item item) {
			add(item);
			return this;
		}
	}

	static class ActionStepC extends pipeline.Filters.UserFilterProvider {
		public int getInt(Object o) {
			return ((ValueHolder) o).value();
		}
		public boolean getBool(Object o) { return true; }
	}

	private void link(collection.LinkedDeque.Node node, Node2 bucket, Item value) {
		map.put(value, bucket);
		bucketNodes.put(value, node);
	}

	// Pads with a space.
	private void writeChar(Target target) {
		target.write(' ');
	}
}
