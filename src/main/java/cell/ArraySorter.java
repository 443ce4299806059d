package cell;

public class ArraySorter extends BaseBounds {

  // Tracks how far the recorded blocks reach above and below a reference line
  // placed at a weighted fraction of each block's box height.
  static class ActionStepC {
    /**
     * Fields start at 0, so a block reaching less than 0 on either side never lowers them.
     */
    private double maxAbove;
    private double maxBelow;
    private double weight = 0.5;

    void include(layout.block.Block block,
        Connection connection,
        BaseBounds.Anchor anchor) {
      blocks.add(block);
      Box box = new Box(anchor.getPosition(),
          context.getMeasurer()
          .measure(block));
      // Baseline sits weight of the way down the box; with box y 10, height 40, weight 0.25 it is
      // at 20.
      double baseline = box.getY()
          + box.getHeight()
          * weight;
      double above = baseline
          - block.getTop();
      double below = block.getBottom()
          - baseline;
      if (above > maxAbove) {
        maxAbove = above;
      }
      if (below > maxBelow) {
        maxBelow = below;
      }
    }

    void include(layout.block.Block block,
        Layout layout,
        BaseBounds.Anchor anchor,
        double extraAbove, double extraBelow) {
      blocks.add(block);
      Layout.Slot slot = layout.slotOf(block);
      Connection connection = new Connection(anchor,
          slot);
      Box box = new Box(anchor.getPosition(),
          context.getMeasurer()
          .measure(block));
      double baseline = box.getY()
          + box.getHeight()
          * weight;
      // Padding adds to the measured reach before comparison, so it can raise the recorded
      // extreme.
      double above = baseline
          - block.getTop()
          + extraAbove;
      double below = block.getBottom()
          - baseline + extraBelow;
      if (above > maxAbove) {
        maxAbove = above;
      }
      if (below > maxBelow) {
        maxBelow = below;
      }
    }

    /**
     * Returns maxBelow, the largest reach below the baseline.
     */
    public double getMaxBelow() {
      return maxBelow;
    }

    /**
     * Returns maxAbove, the largest reach above the baseline.
     */
    public double getMaxAbove() {
      return maxAbove;
    }
  }

// A shared sentinel object and an inner node that keeps a double value and passes the
// pending input on to its peer.
	public static final Object sentinel = new Object();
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

  // the input StoredValue hands on, the peer it goes to, the blocks included so far, and where
  // block sizes are measured
  private Object pending;
  private ValuePeer peer;
  private static java.util.List blocks = new java.util.ArrayList();
  private static MeasureContext context;
}
