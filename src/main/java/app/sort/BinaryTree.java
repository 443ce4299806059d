package app.sort;

import core.tree.Item;
import core.tree.Node;

/**
 * Package-private, so only classes in app.sort can reference this type.
 */
class BinaryTree {
    private Node left;
    private Node right;
    private Item value;
}
