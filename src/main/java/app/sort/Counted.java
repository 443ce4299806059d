/*
 * Contract for objects whose integer count can be read and replaced.
 */
package app.sort;

public interface Counted {
	int count();
	void setCount(int count);
}
