package dedupe.merge;

import app.sort.LinkedNodeList;
import app.sort.NodeCursor;

/**
 * Path walks read entries that are either LinkedNodeList or Deduper; a Deduper entry counts as its
 * node field, and any other entry is skipped.
 */
class DedupeCursor extends Deduper {
    /**
     * Finds the first node shared by the paths of two nodes: every node on the left path
     * is marked, then the right path is walked until a marked node turns up.
     * @param left  first node
     * @param right second node
     * @return the shared node, or null if there is none
     */
    public LinkedNodeList dedupe(LinkedNodeList left, LinkedNodeList right) {
        // When set, both walks stop early.
        boolean aborted = MergeOptions.aborted;
        if (left == right) {
            return left;
        }
        if (left != null && right != null) {
            // Sized by the left node's container and indexed by index(), so every node on either
            // path must come from that same container.
            int[] frequency = new int[left.container().size()];
            NodePath leftPath = pathOf(left);
            NodePath rightPath = pathOf(right);
            // Marks left itself as well as its path, so right equal to left's position on that
            // path is caught by the check below.
            frequency[left.index()]++;
            NodeCursor iterator = leftPath.cursor();
            int count;
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.current();
                    LinkedNodeList node = null;
                    count = element instanceof LinkedNodeList ? 1 : 0;
                    if (aborted) {
                        break;
                    }
                    if (count != 0) {
                        node = (LinkedNodeList) element;
                    }
                    if (element instanceof Deduper) {
                        node = ((Deduper) element).node;
                    }
                    if (node != null) {
                        frequency[node.index()]++;
                    }
                    iterator.advance();
                    if (!aborted) {
                        continue;
                    }
                }
                // If right is on left's path, right is the answer without walking its path.
                count = frequency[right.index()];
                break;
            }
            // Also reached after an abort, since count is read from the marks gathered so far.
            if (count > 0) {
                return right;
            }
            NodeCursor lookahead = rightPath.cursor();
            LinkedNodeList node;
            while (lookahead.hasNext()) {
                Object element = lookahead.current();
                node = null;
                if (aborted) {
                    return node;
                }
                LinkedNodeList candidate = node;
                if (element instanceof LinkedNodeList) {
                    candidate = (LinkedNodeList) element;
                }
                if (element instanceof Deduper) {
                    candidate = ((Deduper) element).node;
                }
                // The first marked node in right's path order wins, not the nearest to left.
                if (candidate != null && frequency[candidate.index()] > 0) {
                    return candidate;
                }
                lookahead.advance();
                if (aborted) {
                    break;
                }
            }
            node = null;
            return node;
        }
        return null;
    }
}
