/*
 * Declares hasNext/next iteration over graph edges, without Iterator's remove method.
 */
package app.model;

import graph.base.Edge;

public interface EdgeIterator {
    boolean hasNext();

    Edge next();
}
