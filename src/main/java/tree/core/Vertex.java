package tree.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex of a tree, numbered by its graph, with its parent and its children in the order they
 * were connected.
 */
public class Vertex {
    private final int index;
    private Vertex parent;
    private final List<Vertex> children = new ArrayList<>();
    private Object owner;

    public Vertex(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    public Vertex getParent() {
        return parent;
    }

    public List<Vertex> getChildren() {
        return children;
    }

    // Makes the given vertex a child of this one.
    public void add(Vertex child) {
        // Adding one child twice lists it twice, and an earlier parent keeps it in its own list.
        child.parent = this;
        children.add(child);
    }

    // This vertex with all vertices below it, parents before their children.
    public List<Vertex> getSubtree() {
        List<Vertex> subtree = new ArrayList<>();
        subtree.add(this);
        // The list grows while it is read, giving breadth-first order: this vertex, its children,
        // then grandchildren.
        for (int i = 0; i < subtree.size(); i++) {
            subtree.addAll(subtree.get(i).children);
        }
        return subtree;
    }

    // Records what holds the tree that this vertex is the root of.
    public void attach(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }
}
