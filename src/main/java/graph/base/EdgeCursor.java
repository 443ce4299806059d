/*
 * A cursor over edges that gives the edge it stands on.
 */
package graph.base;

public interface EdgeCursor extends Cursor {
    Edge edge();

    Edge current();
}
