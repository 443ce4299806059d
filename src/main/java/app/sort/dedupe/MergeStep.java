package app.sort.dedupe;

import core.graph.Link;
import core.graph.Node;

/**
 * Merge step of a Deduper: joins the two ends of a link when a kind 15 node reached from one end
 * has a key matching the other end.
 */
class MergeStep extends Deduper {

    // Merges both ends of the link into a shared node when one end refers to the other;
    // returns whether a merge took place.
    boolean merge(Link link, NodeTable nodeTable) {
        Node first = link.first();
        Node second = link.second();
        NodeRef firstRef = nodeTable.lookup(first);
        NodeRef secondRef = nodeTable.lookup(second);
        Node hit = null;

        // second end (kind 9) points at a kind 15 node whose key matches the first end
        if (secondRef.kind() == 9) {
            Node key = secondRef.target();
            if (nodeTable.lookup(key).kind() == 15) {
                Node v1 = resolve(key);
                Node v2 = first;
                if (firstRef.kind() == 8) {
                    v2 = firstRef.target();
                }
                // v2 is the first end itself, or its target when the first end is kind 8; its key
                // must match the key of the resolved kind 15 node.
                if (NodeKeys.sameKey(v2, v1.key)) {
                    hit = resolve(v1);
                }
            }
        }

        // otherwise try the other way round: first end (kind 8) against the second end
        if (hit == null && firstRef.kind() == 8) {
            Node key = firstRef.target();
            if (nodeTable.lookup(key).kind() == 15) {
                Node v1 = resolve(key);
                Node v2 = second;
                if (secondRef.kind() == 9) {
                    v2 = secondRef.target();
                }
                if (NodeKeys.sameKey(v2, v1.key)) {
                    hit = resolve(v1);
                }
            }
        }

        // Both ends are updated to point at the shared node before being added to it, second end
        // first.
        if (hit != null) {
            update(second, hit);
            update(first, hit);
            hit.add(second);
            hit.add(first);
            return true;
        }

        return false;
    }
}
