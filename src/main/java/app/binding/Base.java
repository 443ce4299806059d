package app.binding;

import graph.base.Node;

/**
 * A connection from an input node to an output node.
 */
public class Base {
	final Node input;
	final Node output;

	public Base(Node input, Node output) {
		this.input = input;
		this.output = output;
	}
}
