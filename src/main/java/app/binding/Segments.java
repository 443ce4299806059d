package app.binding;

import core.model.Item;
import core.model.SegmentState;
import java.util.LinkedHashSet;
import java.util.Set;

public class Segments {

	/**
	 * Holds the items inserted into it. Each event answers whether it concerned the segment: an
	 * insert of an item it lacked, a removal of one it held, a change of one it holds.
	 */
	public static class Segment {
		private final Set<Item> items = new LinkedHashSet<>();
		private boolean changed;

		public boolean onItemInserted(ItemRef ref) {
			return items.add(ref.getItem());
		}

		public boolean onItemRemoved(ItemRef ref) {
			return items.remove(ref.getItem());
		}

		public boolean onItemChanged(Item item) {
			boolean held = items.contains(item);
			// Once any held item changes, changed stays true; nothing here resets it, so every
			// later state reports it.
			changed |= held;
			return held;
		}

		public SegmentState getState() {
			return new SegmentState(items.size(), changed);
		}
	}
}
