package core;

import java.util.ArrayList;
import java.util.List;

public class Hierarchies {
    // Two nodes are directly related when one group holds both.
    public static boolean isDirect(RepresentedNode source, RepresentedNode target) {
        // Compares parents by identity, so two nodes that both have no parent also count as
        // directly related.
        return source.getParent() == target.getParent();
    }

    /**
     * The nodes an edge between the two is seen from: their ancestors (or themselves) just below
     * the nearest group that holds both. A node that is an ancestor of the other is its own end.
     */
    public static HierarchyNode[] getVisibleEnds(RepresentedNode source, RepresentedNode target) {
        List<HierarchyNode> sourcePath = pathToRoot(source);
        List<HierarchyNode> targetPath = pathToRoot(target);
        int i = sourcePath.size() - 1;
        int j = targetPath.size() - 1;
        // Walks down from the root end while both paths share a node; e.g. paths [a, g, root] and
        // [b, root] stop at g and b.
        while (i >= 0 && j >= 0 && sourcePath.get(i) == targetPath.get(j)) {
            i--;
            j--;
        }
        // An index of -1 means that whole path was shared: that node is an ancestor of the other,
        // or the same node, and stands for itself.
        return new HierarchyNode[] {sourcePath.get(Math.max(i, 0)), targetPath.get(Math.max(j, 0))};
    }

    private static List<HierarchyNode> pathToRoot(HierarchyNode node) {
        List<HierarchyNode> path = new ArrayList<>();
        for (; node != null; node = node.getParent()) {
            path.add(node);
        }
        return path;
    }
}
