/*
 * Holds one mutable object value, which callers read and replace through its accessors.
 */
package app.core;

public class ValueHolder extends PartitionOrientation {

	protected InitialState initial;
	protected BaseState base;
	private Object value;
	
	/**
	 * GETTER SETTER
	 */

	public Object getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		// Throws NullPointerException until setValue stores a non-null value.
		return value.toString();
	}
	
}
