package app.layout.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of the nodes of a view tree.
 */
public class ViewChildren {
    private final List<LayoutNode> attached = new ArrayList<>();

    /**
     * Puts the child under the parent, after the children it has.
     */
    public void attach(LayoutNode parent, LayoutNode child) {
        child.setParent(parent);
        // Attaching a child again adds a second entry, so of may list it twice.
        attached.add(child);
    }

    /**
     * Scans every attached node in attach order and matches parents by identity.
     */
    public List<LayoutNode> of(LayoutNode parent) {
        List<LayoutNode> children = new ArrayList<>();
        for (LayoutNode node : attached) {
            if (node.getParent() == parent) {
                children.add(node);
            }
        }
        return children;
    }
}
