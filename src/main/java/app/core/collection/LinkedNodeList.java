package app.core.collection;

import java.util.LinkedList;

/**
 * A linked list of the values it is given, in order.
 */
public class LinkedNodeList extends LinkedList<Object> {
}
