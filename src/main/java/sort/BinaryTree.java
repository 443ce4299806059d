package sort;

import java.util.Map;

import model.keys.Key;
import model.tree.Attribute;
import model.tree.Element;
import model.tree.Node;

class BinaryTree
{
    /**
     * Left is typed as the general Node, while right and value are Element.
     */
    private Node left;
    private Element right;
    private Element value;

    private Key key;

    private Attribute count;
    private Attribute height;
    private Attribute parent;
    private Attribute payload;
    /**
     * Raw Map, so key and value types go unchecked.
     */
    private Map entries;
}
