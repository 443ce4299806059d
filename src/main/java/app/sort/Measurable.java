/*
 * Contract for objects reporting emptiness plus a readable, settable integer length.
 */
package app.sort;

public interface Measurable {
	boolean isEmpty();

	int length();
	void setLength(int length);
}
