/*
 * Forwards item change, insert and removal events to one Segments.Segment, returning its boolean
 * results, and exposes that segment's state.
 */
package app.binding;

import core.model.Item;

public class SegmentAdapter {
	/**
	 * Created with the adapter and not reassigned here, so every call reaches the same segment.
	 */
	private Segments.Segment segment = new Segments.Segment();

	public boolean onItemChanged(Item item) {
		return segment.onItemChanged(item);
	}

	public boolean onItemRemoved(ItemRef item) {
		return segment.onItemRemoved(item);
	}

	public core.model.SegmentState getSegment() {
		return segment.getState();
	}

	public boolean onItemInserted(ItemRef item) {
		return segment.onItemInserted(item);
	}
}
