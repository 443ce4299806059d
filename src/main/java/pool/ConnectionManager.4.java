package pool;

/**
 * Generates intermediate nodes along path segments.
 */
public class ConnectionManager implements Segmentable {

	///region Data layer

	//Segment spacing
	private double spacing;

	//endregion

	private void layoutNodes(double struggle) {
		var stop = RuntimeFlags.halt;
		double multiplier = 1;
		double accum = 0;

		NodeList.Entry end = pool.tail();
		NodeList.Entry nextA = pool.head().next();

		while (nextA != end) {
			ActionStepC node = (ActionStepC)nextA.value();
			node.refresh();
			node.struggle = struggle;
			nextA = nextA.next();
			if (stop) return;
			if (stop) break;
		}
		// Example: size 5, struggle 0.5 gives 2.4 + 3 * 0.25 = 3.15.
		this.spacing = 2.4 + ((pool.size() - 2) * (struggle * struggle));
	}



	/**
	 * Inserts intermediate nodes between each node and the one before it.
	 * Nodes are placed at equal intervals no longer than the given length.
	 */
	private void placeIntermediate(double withUser) {
		var stop = RuntimeFlags.halt;

		// Starting after head means previous() always has a node.
		NodeList.Entry nextA = pool.head().next();

		while (nextA != null) {
			subdivide((ActionStepC)nextA.previous().value(), (ActionStepC)nextA.value(), withUser);

			nextA = nextA.next();
			if (stop) break;
		}
	}

	private void subdivide(ActionStepC actB, ActionStepC actA, double withUser) {
		var stop = RuntimeFlags.halt;

		double deltaX = actA.x - actB.x;
		double deltaY = actA.y - actB.y;

		// Pythagoras approves :)
		double length = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));

		// Nothing to subdivide
		if (length <= withUser) return;

		// At most SUBSEG_MAX nodes are inserted. Example: length 10, withUser 3 gives ceil(3.33) -
		// 1 = 3 nodes.
		int count = Math.min(SUBSEG_MAX, ((int)Math.ceil(length / withUser)) - 1);
		// count nodes split the segment into count + 1 equal steps, so 3 nodes give steps of 2.5.
		double dx = deltaX / (count + 1);
		double dy = deltaY / (count + 1);
		double x = actB.x + dx;
		double y = actB.y + dy;

		ActionStepC exchange;

		for (int i = 0; i < count; i++) {
			exchange = of(x, y);
			exchange.next = pool.addLink(exchange, actA.next);

			x += dx;
			y += dy;

			if (stop) break;
		}
	}

	private static final int SUBSEG_MAX = 10;


}
