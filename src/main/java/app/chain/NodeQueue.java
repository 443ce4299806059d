package app.chain;

import graph.base.Node;

/**
 * A queue of nodes by int priority, lowest first.
 */
public interface NodeQueue {
    // empties the queue
    void clear();

    void add(Node node, int priority);

    boolean isEmpty();

    // takes the node of lowest priority off the queue
    Node removeMin();

    /**
     * Expected to hold from add until removeMin or clear takes the node.
     */
    boolean contains(Node node);

    // gives a queued node a new priority
    void put(Node node, int priority);

    void dispose();
}
