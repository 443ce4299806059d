package app.sort;

class ConvexSolver {

    private double result = 0.0;

    /**
     * Walks the nodes until one has a cost above {@code lower}. From there it keeps the largest
     * offset plus width (the width never below {@code removedCost}) until a cost reaches
     * {@code upper}.
     *
     * @return the largest value found, the cost seen when the stop flag is set, or NaN when no
     *         cost exceeds {@code lower}
     */
    private double searchRange(final LinkedNodeList nodes, double lower, double upper,
                               double removedCost) {
        // Read once, so a change to Sentinel.stop during this call is not seen.
        boolean stop = Sentinel.stop;
        Node3 previous = (Node3) nodes.getHead();
        ListNode current = nodes.first().nextNode();
        double cost;
        while (current != null) {
            Node3 node = (Node3) current.getValue();
            cost = node.cost;
            if (stop) {
                return cost;
            }
            if (cost > lower) {
                // The node just before the first cost above lower seeds the maximum. For example,
                // offset 2, width 1 and removedCost 3 give 5.
                double best = previous.offset + Math.max(previous.width, removedCost);
                double blockCost;
                while (current != null) {
                    Node3 blockNode = (Node3) current.getValue();
                    blockCost = blockNode.cost;
                    if (stop) {
                        return blockCost;
                    }
                    // A node whose cost reaches upper is not counted; best holds only the nodes
                    // before it.
                    if (blockCost >= upper) {
                        return best;
                    }
                    best = Math.max(best, blockNode.offset + Math.max(node.width, removedCost));
                    current = current.nextNode();
                    if (stop) {
                        break;
                    }
                }
                // The list ended before any cost reached upper, so the maximum so far is returned.
                blockCost = best;
                return blockCost;
            }
            previous = node;
            current = current.nextNode();
            if (stop) {
                break;
            }
        }
        cost = Double.NaN;
        return cost;
    }

    // Returns the node whose cost is at most the optimal value while the following node's cost
    // is at least it, or null when no such pair exists.
    private Node3 findNode(final LinkedNodeList nodes, double optimal) {
        boolean stop = Sentinel.stop;
        Node3 node = (Node3) nodes.getHead();
        ListNode current = nodes.first().nextNode();
        while (current != null) {
            Node3 next = (Node3) current.getValue();
            // Checks neighbouring pairs in list order, so the first match wins.
            if (node.cost <= optimal && next.cost >= optimal) {
                return node;
            }
            node = next;
            current = current.nextNode();
            if (stop) {
                break;
            }
        }
        return null;
    }
}
