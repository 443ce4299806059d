package model.tree;

import app.layout.Element;

/**
 * A link of a tree from a parent element to a child element.
 */
public interface TreeNode {
    Element getParent();

    Element getChild();
}
