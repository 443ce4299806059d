package app.pool;

import model.core.LinkIterator;

/**
 * A node of a diagram, with the links at it.
 */
public interface DiagramNode {
    /**
     * Each call returns an iterator over the links at this node.
     */
    LinkIterator links();
}
