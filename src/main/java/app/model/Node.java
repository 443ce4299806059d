package app.model;

import app.view.Record;

/**
 * Makes the nodes that stand for model objects.
 */
public class Node {
    /**
     * Returns a new, empty record node for the object; subclasses fill it.
     */
    public Group createNode(Object anObject) {
        // Each call makes a fresh record, so no node is shared between objects.
        return new Record();
    }
}
