package common.collections;

import java.util.LinkedList;

/**
 * A linked list of values in the order they were added.
 */
public class LinkedNodeList extends LinkedList<Object> {
}
