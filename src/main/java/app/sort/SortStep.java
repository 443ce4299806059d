package app.sort;

import core.model.Item;

/**
 * One step of a sort applied to an Item, taking two keys.
 */
public interface SortStep extends SortStage {
    void apply(Item item, Order order, Key key, Key otherKey);

	static final class ActionStepC
	{
		private static final byte READY = 1;

		private void process(ConnectionManager manager, Segment segment, byte value)
		{
			boolean done = SortConfig.singlePass;
			Cursor head = segment.items();

			while (head.hasNext()) {
				model.Node next = createNode(head.size());

				// Nodes without a state take the one passed in.
				if (next != null) {
					if (nodeOf(next).state == 0)
						nodeOf(next).state = value;
				}

				// A null node yields state 0, so the recursive step below is skipped for it.
				byte state = next != null ? nodeOf(next).state : (byte) 0;

				if (state != 0 && manager.accepts(head.size())) {
					// Recursion passes the resolved state down, so unset nodes in the shifted
					// segment inherit it.
					process(manager, manager.shift(head.size()), state);
				}

				head.state();

				// In single-pass mode only the first entry is handled.
				if (done) {
					break;
				}
			}
		}

		// Each node made here starts without a state.
		private model.Node createNode(int index)
		{
			return new model.Node();
		}

		// A node keeps its state itself.
		private model.Node nodeOf(model.Node node)
		{
			return node;
		}
	}
}
