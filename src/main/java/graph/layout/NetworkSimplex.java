package graph.layout;

import graph.base.Edge;
import graph.base.Node;

class NetworkSimplex {
    private TreeNode[] nodes;
    private int[] edgeTargets;
    private int[] edgeLengths;
    private int[] potentials;
    private int[] postorder;
    private int[] highs;
    private int[] parents;
    private int[] ranks;
    private int[] owners;
    private int[] marks;
    private int[] links;
    // The tree edge that joins each node to its parent, by node index.
    private Edge[] parentEdges;
    // The node whose subtree the entering edge is tested against.
    private Node reference;

    /**
     * Walks the subtree below {@code subtreeRoot} depth-first without recursion. Each node gets its
     * low number, postorder number and depth, counted on from {@code count} and {@code level},
     * and its potential is shifted so that the tree edge of {@code target} spans its length.
     */
    private void rebuild(Node subtreeRoot, Node target, int count, int level) {
        boolean halt = Flags.halt;
        int sp = 0;
        int targetIndex = target == null ? -1 : target.n();
        int root = subtreeRoot.n();
        links[0] = root;
        // The root is not shifted unless it is also the node of target.
        marks[root] = 0;
        int[] s = edgeLengths;
        TreeNode[] nn = nodes;
        int[] ss = potentials;
        Edge[] treeEdges = parentEdges;
        int[] h = highs;
        int[] r = ranks;
        int[] o = owners;
        int[] l = postorder;
        int[] p2 = parents;
        int[] c2 = edgeTargets;
        int rank = count;
        while (sp >= 0) {
            int current = links[sp];
            // an odd count means the node's children have all been walked
            if (h[current] % 2 != 0) {
                h[current]++;
                // The rank only advances here, so a node's low number equals the postorder number
                // of the first node finished under it.
                l[current] = rank++;
                sp--;
                level--;
                if (halt) return;
                continue;
            }
            int delta = marks[current];
            h[current]++;
            r[current] = rank;
            o[current] = level;
            if (current == targetIndex) {
                int out = treeEdges[targetIndex].index();
                int own1 = p2[out], c1 = c2[out];
                // Example with the node as owner: length 2, own potential 5, other end 10 gives
                // shift 3, so 10 − 8 = 2.
                delta = (own1 == targetIndex) ? -s[out] - ss[own1] + ss[c1] : s[out] + ss[own1] - ss[c1];
            }
            ss[current] += delta;
            level++;
            TreeLink arc = nn[current].links;
            while (arc != null) {
                int child = arc.target;
                // Children inherit the parent's shift, so the whole subtree moves by one amount.
                marks[child] = delta;
                links[++sp] = child;
                arc = arc.next;
                if (halt) return;
            }
        }
    }

    private boolean isDone(Edge other, Node node) {
        return !isSameSide(other, node, reference);
    }

    // Whether the edge's target and the node lie on the same side of the reference node's
    // subtree, by the low and postorder numbers that rebuild gives.
    private boolean isSameSide(Edge edge, Node node, Node reference) {
        int root = reference.n();
        int target = edgeTargets[edge.index()];
        boolean targetInside = ranks[root] <= postorder[target] && postorder[target] <= postorder[root];
        boolean nodeInside = ranks[root] <= postorder[node.n()] && postorder[node.n()] <= postorder[root];
        return targetInside == nodeInside;
    }
}
