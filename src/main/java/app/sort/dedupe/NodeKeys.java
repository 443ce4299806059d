/*
 * Tells whether a node's key matches, comparing with Objects.equals so two nulls match.
 */
package app.sort.dedupe;

import java.util.Objects;

import core.graph.Node;

class NodeKeys {
    static boolean sameKey(Node node, Object key) {
        return Objects.equals(node.key, key);
    }
}
