/*
 * Declares hasNext/next iteration over graph nodes, without Iterator's remove method.
 */
package app.model;

import graph.base.Node;

public interface NodeIterator {
    boolean hasNext();

    Node next();
}
