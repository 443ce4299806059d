package tree;

import java.util.HashSet;
import java.util.Set;

public final class TreeUtil {
    private TreeUtil() {
    }

    /**
     * Returns the deepest node that is an ancestor of both, a node counting as its own ancestor,
     * or null when they stand in different trees.
     */
    public static Object commonAncestor(Object a, Object b) {
        Set<Object> path = new HashSet<>();
        // Every node up both paths must be a TreeNode, or the cast fails.
        for (Object n = a; n != null; n = ((TreeNode) n).getParent()) {
            path.add(n);
        }
        for (Object n = b; n != null; n = ((TreeNode) n).getParent()) {
            // The first hit climbing from b is the deepest node both share.
            if (path.contains(n)) {
                return n;
            }
        }
        return null;
    }
}
