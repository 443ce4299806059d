package app.sort;

import engine.data.Element;
import engine.data.Sequence;

class ArraySorter {
	private int index;

	// Marks every cell of the given row, then ranks the located node against that row.
	private StepResult stepForward(Sequence sequence, Element element, int row) {
		// The flag is read once, so a change during the step cannot switch behaviour halfway
		// through the loop.
		boolean earlyExit = Switches.earlyExit;
		index++;
		Node2 node = find(sequence, element);
		mark(node, 0);
		int column = 0;
		while (true) {
			// The bound is size() + 1, so one more cell than the row's size is marked; cellAt must
			// accept column == size().
			if (column < rows[row].size() + 1) {
				cellAt(row, column).state = 24;
				column++;
				// leaves the loop without ranking the node
				if (earlyExit) {
					break;
				}
				if (!earlyExit) {
					continue;
				}
			}
			// Rank is 2 when the node sits above the given row, otherwise 1, including the same
			// row.
			node.state = node.row < row ? (byte) 2 : (byte) 1;
			break;
		}
		return toResult(pick(1));
	}

	// Marks every cell of the target's row, then ranks the located node against the target.
	private StepResult stepBackward(Sequence sequence, Element element, Element target) {
		boolean earlyExit = Switches.earlyExit;
		index++;
		Node2 node = find(sequence, element);
		Node2 targetNode = resolve(sequence, target);
		int row = targetNode.row;
		int column = 0;
		while (true) {
			if (column < rows[row].size() + 1) {
				cellAt(row, column).state = 8;
				column++;
				// leaves the loop without ranking the node
				if (earlyExit) {
					break;
				}
				if (!earlyExit) {
					continue;
				}
			}
			// Rank is the mirror of stepForward: 1 when the target row is above the node,
			// otherwise 2.
			node.state = row < node.row ? (byte) 1 : (byte) 2;
			mark(node, 0);
			pick(1);
			break;
		}
		// Returns the target's node, not the result of pick(1).
		return toResult(targetNode);
	}
}
