/*
 * Wraps one int fixed at construction; value returns it unchanged.
 */
package chain;

public class ValueHolder {
	private final int value;

	public ValueHolder(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
