package app.layout;

public class ForceLayout implements LayoutAlgorithm {
	static class ActionStepC implements LayoutModel.Element.Step {
		int position;

		Vertex next;

		ActionStepC(int position, Vertex value) {
			this.position = position;
			this.next     = value;
		}

		public Vertex getNext() {
			return next;
		}
	}

	/**
	 * Non-static inner class, so each Node2 holds a reference to its enclosing ForceLayout and
	 * needs one to be created.
	 */
	class Node2 implements LayoutModel.Element.Group.Entry {
		LayoutModel.Label text;
		Deduper[] values;
		LinkedNodeList target;
		NodeLink next;
		LayoutModel.Element other;
		double value;
	}
}
