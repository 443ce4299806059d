package app.sort;

import core.base.GraphNode;
import core.base.NodeIntMap;

/**
 * A directed graph whose nodes can be hidden for a while; nodes() walks the visible ones.
 */
public interface SortGraph {
    int nodeCount();

    NodeCursor nodes();

    NodeIntMap createNodeMap();

    /**
     * Every map made by createNodeMap is handed back here when no longer needed.
     */
    void disposeNodeMap(NodeIntMap map);

    void hide(GraphNode node);

    void unhide(GraphNode node);
}
