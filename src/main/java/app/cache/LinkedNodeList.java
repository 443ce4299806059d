/*
 * LinkedList of plain objects that adds no members of its own.
 */
package app.cache;

import java.util.LinkedList;

public class LinkedNodeList extends LinkedList<Object> {
}
