package app.sort;

import java.util.Map;

import tree.model.RootNode;
import tree.model.SizeInfo;

class BinaryTree {

    private Map primary;

    private Map fallback;

    public void init(RootNode root, Level nodes,
                      SizeInfo size, Level height) {
        this.root = root;
        this.nodes = nodes;
        this.size = size;
        this.height = height;
    }

    public boolean isEmpty() 
    {
        return true;
    }

    /**
     * True when either map holds the key, so a key stored only in the fallback map still counts as
     * present, matching the lookup order used by find.
     */
    public boolean contains(Key key)
    {
        return primary.containsKey(key) 
                || fallback.containsKey(key);
    }

    // Looks the key up in the primary map first, then in the fallback map.
    public Object find(Key key) 
    {
        Node node = 
            (Node) primary.get(key); 
        if (node == null) 
        {
            node = (Node) fallback.get(key);
        }
        // A missing key and a node whose value is null both give null, so callers cannot tell them
        // apart here.
        return node == null ? null : node.value;
    }

}
