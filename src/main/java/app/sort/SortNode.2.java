package app.sort;

import core.list.LinkedNodeList;

/**
 * Node in a linked list that also carries a weight value.
 */
class SortNode extends LinkedNodeList {
	double weight;
}
