/*
 * Holds the key object for the node-size attribute; this class is never instantiated.
 */
package app.core;

public final class NodeAttributes {
    public static final Object SIZE = "node.size";

    private NodeAttributes() {
    }
}
