package graph;

/**
 * What is kept for one vertex of the hierarchy: its children, and the edges that cross the
 * boundary of its subtree inwards and outwards.
 */
class Node2 {
    /**
     * All three are null until set.
     */
    LinkSet children;
    LinkSet incoming;
    LinkSet outgoing;
}
