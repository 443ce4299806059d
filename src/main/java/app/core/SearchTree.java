package app.core;

import graph.base.Graph;
import search.support.Vertex;

/**
 * The tree a search of a graph builds; its root stands for the start of the search.
 */
public class SearchTree {
    private final Graph graph;
    private final TreeNode root;
    private TreeNode current;

    public SearchTree(Graph graph) {
        this.graph = graph;
        // The root has no vertex, data or parent; it stands for the start, not for a graph vertex.
        this.root = new TreeNode(null, null, null);
    }

    public TreeNode root() {
        return root;
    }

    public void setCurrent(TreeNode current) {
        this.current = current;
    }

    public TreeNode createNode(Vertex vertex, Object data, TreeNode parent) {
        // The new node is not attached; the caller attach()es it to its parent.
        return new TreeNode(vertex, data, parent);
    }
}
