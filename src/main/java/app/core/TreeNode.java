package app.core;

import java.util.ArrayList;
import java.util.List;

import search.support.Vertex;

/**
 * A node of a search tree: the vertex it stands for, its data, its parent and its children.
 */
public class TreeNode {
    private final Vertex vertex;
    private final Object data;
    private final TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();

    /**
     * Package-private, so code outside app.core makes nodes through SearchTree.createNode().
     */
    TreeNode(Vertex vertex, Object data, TreeNode parent) {
        this.vertex = vertex;
        this.data = data;
        this.parent = parent;
    }

    public void attach(TreeNode child) {
        // Only the child list changes; the child keeps the parent it was made with.
        children.add(child);
    }

    public Vertex getVertex() {
        return vertex;
    }

    public List<TreeNode> getChildren() {
        return children;
    }
}
