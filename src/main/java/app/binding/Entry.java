/*
 * Pairs an input and output node, handed to Base, with a mutable integer index, and always reports
 * itself as valid and non-empty.
 */
package app.binding;

import graph.base.Node;

public class Entry extends Base {
	int index;

	public Entry(Node input, Node output, int index) {
		super(input, output);
		this.index = index;
	}

	int getIndex() {
		return this.index;
	}

	void setIndex(int index) {
		this.index = index;
	}

	boolean isValid() {
		return true;
	}

	boolean isEmpty() {
		return false;
	}
}
