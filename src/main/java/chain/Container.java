package chain;

/**
 * A container with the count of places it holds.
 */
public class Container {
	/**
	 * Set once at construction and never changed.
	 */
	private final int count;

	public Container(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
