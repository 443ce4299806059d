package cache;

import core.data.Value;

public class BufferedStringWriter implements Store {

    // Entry of the root, which callers refer to as a null item.
    private Node root;

    public static int total = 0;

    public DefaultModel getDefaultModel() {
        return (DefaultModel) model;
    }

    public Model getModel() {
        return model;
    }

    private void append(Node node, Item item) {
        if (node.children == null) {
            node.children = new ItemList();
        }
        node.children.add(item);
    }

    // Returns the entry of the given item, creating an empty one on first use.
    private Node find(Item key) {
        Node node;
        if (key == null) {
            node = this.root;
        } else {
            node = (Node) this.nodes.get(key);
            if (node == null) {
                // New entries start with no parent and no children; append creates the child list
                // only when the first child is added.
                node = new Node(null, null);
                this.nodes.put(key, node);
            }
        }
        return node;
    }

    protected Value create(Model model) {
        return model.getValue();
    }

    protected void link(Model model, Value value) {
        if (model != null && value != null) {
            model.link(value);
        }
    }

    @Override
    public Item getObject(Item node) {
        if (node == null) {
            throw new IllegalArgumentException("node is root!");
        }
        // Assumes the item was already registered; an unknown item makes get return null and the
        // field access throws NullPointerException.
        return ((Node) this.nodes.get(node)).parent;
    }

    @Override
    public Item parentOf() {
        return null;
    }

    @Override
    public ItemList childrenOf(Item node) {
        // A null item means the root; a non-null item never registered throws NullPointerException
        // here.
        return (node == null) ? this.root.children : ((Node) this.nodes.get(node)).children;
    }

    @Override
    public ItemList store(Item item) {
        ItemList list = new ItemList();
        // A fresh list is filled on every call, so callers never share one list.
        collect(item, list);
        return list;
    }

}
