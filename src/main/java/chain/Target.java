package chain;

/**
 * The text that a writer pads.
 */
public class Target {
	private final StringBuilder text = new StringBuilder();

	/**
	 * Appends one character; toString gives everything written so far, in order.
	 */
	void write(char c) {
		text.append(c);
	}

	public String toString() {
		return text.toString();
	}
}
