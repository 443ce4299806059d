package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Step {

	protected int index;
	/**
	 * Raw List with no element type, so nothing checks what is added to it.
	 */
	private List pages = new ArrayList<>();
	public class ActionStepC implements ActionStep {
		
		private double offsetX;
		private double offsetY;
		/**
		 * Starts at DEFAULT_RATIO, so the owner's width and scale sums count 0.9 and 0.81 for this
		 * step only if they were seeded that way.
		 */
		private double ratio = DEFAULT_RATIO;
		private double weight;
		
		private final static short TYPE_START = 0;
		private final static short TYPE_END = 1;
		private final static short TYPE_FILL = 3;

		private short mode = TYPE_START;
		private double extent;
		
		public double getWidth() { return count.x(); }

		public double getHeight() { return count.y(); }

		public double getWeight() { return count.z(); }

		public double getExtent() { return offsetY; }

		public double getTypeStart() { return offsetX; }

		public double getTypeEnd() { return ratio; }

		public void setRatio(double value) {
			// Must run before the field is assigned: computeLayout needs the previous ratio to
			// take out its old contribution. Example: ratio 0.9 to 0.5 changes width by -0.4 and
			// scale by 0.25 - 0.81 = -0.56.
			computeLayout(this.ratio, value);
			this.ratio = value;
		}

		// Keeps the owner's running sum and sum of squares in step with the changed ratio.
		private void computeLayout(double prevRatio, double nextRatio) {
			LayoutBox.this.width += nextRatio - prevRatio;
			LayoutBox.this.scale += nextRatio * nextRatio - prevRatio * prevRatio;
			LayoutBox.this.recalculate();
		}

		public void reset() {
			height.reset();
		}

		/**
		 * Returns the owner's height vector itself, so changes made by the caller reach the owner.
		 */
		public Vector3 getPages() {
			return height;
		}

		public void setPages(Vector3 value) {
			height.set(value);
		}

		// Moves the owner to the given offset added component-wise to count.
		public void moveBy(Vector3 offset) {
			moveTo(offset.x() + count.x(),
					offset.y() + count.y(),
					offset.z() + count.z());
		}
	}

	private Vector3 count;
	private Vector3 height;
	private double width;
	public static final double DEFAULT_RATIO = 0.9D;
	private double scale;
	public static int layoutCount;
	
	}
