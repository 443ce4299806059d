package cell;

// Last part of a larger class. It holds a shared sentinel object and an inner node
// that keeps a double value and passes the pending input on to its peer.

public class ArraySorter
 extends SorterBase {
	
	public static final Object sentinel;
	class StoredValue implements ValueNode {
		private double value;
		public void setValue(double d) {value= d;}
		public double getValue() {return value;}
		// Hands the pending input to the peer, then updates the peer with the shared sentinel.
		public void apply() {
			// Nothing is forwarded when pending is null, so the peer keeps its earlier input and
			// never receives the sentinel.
			if(pending != null){
				peer.assign(pending);
				// The update follows the assign, so the peer already holds the new input when it
				// sees the sentinel.
				peer.update(sentinel);
			}
		}
	};

}
