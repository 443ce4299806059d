/*
 * A collection of items that can be tested, sized and inserted into at an index.
 */
package chain;

public interface Indexed {
	boolean isEmpty();

	boolean contains(Item t);

	int size();

	void insert(Item value, int index);
}
