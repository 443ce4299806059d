package core;

import java.util.LinkedList;

/**
 * A linked list of nodes.
 */
public class LinkedNodeList extends LinkedList<Object> {
}
