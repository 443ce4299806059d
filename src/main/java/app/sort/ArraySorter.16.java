package app.sort;

class ArraySorter {
    private Node2[][] nodes;
    private int sentinel;

    private final Node2 createNode() {
        Node2 node = (Node2) placeholder.newNode();
        node.state = 2;
        return node;
    }

    /**
     * Nodes are built lazily per cell and stamped with sentinel, so changing sentinel makes every
     * cached node count as stale.
     */
    private Node2 getNode(int x, int y) {
        Node2 node = nodes[x][y];
        if (node == null) {
            node = new Node2();
            node.reset();
            node.x = x;
            node.y = y;
            node.tag = sentinel;
            nodes[x][y] = node;
            if (!Checks.verbose) {
                return node;
            }
        }
        // a node whose tag is not the current sentinel is left over and is reset before reuse
        if (node.tag != sentinel) {
            node.reset();
            node.y = y;
            node.tag = sentinel;
        }
        return node;
    }

    /**
     * Attaching sets state 1 and stamps the current sentinel, so getNode will not reset this node.
     */
    private final Node2 isLinkedLevel(Node2 node, int level) {
        placeholder.attach(node, level);
        node.tag = sentinel;
        node.state = 1;
        node.level = level;
        return node;
    }

    private final Node2 markLevel(Node2 node, int level) {
        node.level = level;
        placeholder.detach(node, level);
        return node;
    }

    /**
     * Relinks node under ref at TOP_MOST only if it is unlinked, or linked deeper than TOP_MOST; a
     * node already at or above TOP_MOST stays as it is.
     */
    private void fixLinks(Node2 ref, Node2 node, int TOP_MOST) {
        if (isLinked(node)) {
            if (TOP_MOST < node.level) {
                markLevel(node, TOP_MOST);
                node.parent = ref;
                if (!Checks.verbose) {
                    return;
                }
            } else {
                return;
            }
        }
        // A node in state 2, as createNode sets, is never linked here.
        if (node.state == 2) return;
        isLinkedLevel(node, TOP_MOST);
        // both direction bits set: pick one from the x offset to ref, or take ref's bits on a tie
        if ((node.flags & 3) == 3) {
            node.flags &= ~3;
            // With ref at x 5, a node at x 3 keeps bit 1 and one at x 7 keeps bit 2.
            int dx = node.x - ref.x;
            node.flags |= dx < 0 ? 1 : dx > 0 ? 2 : ref.flags & 3;
        }
        node.parent = ref;
    }

    private final boolean isEmpty() {
        return placeholder.isEmpty();
    }

    private final boolean isLinked(Node2 n) {
        return placeholder.isLinked(n);
    }
}
