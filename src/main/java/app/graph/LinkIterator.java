/*
 * Walks links like any cursor, also giving the link it stands on.
 */
package app.graph;

import common.collections.Cursor;
import common.collections.Link;

/**
 * Walks links.
 */
public interface LinkIterator extends Cursor {
    Link currentLink();
}
