package app.sort;

import core.tree.TreeItem;

class SortNode extends Deduper {
    /**
     * The weight value that the node carries.
     */
	double weight;

    /**
     * Starts true and is never changed here.
     */
    boolean attached = true;

    void attachTo(TreeItem parent, Deduper child) {
        itemStore.lookup(parent).addChild(child.parent);
    }

    // A node is first reduced to the object it points to; an item is then resolved through the store.
    Deduper findParent(Object o) {
        // A node whose parent field is null has no parent to resolve, so null is returned rather
        // than throwing.
        if (o instanceof Deduper) {
            o = ((Deduper)o).parent;
            if (o == null)
                return null;
        }
        if (o instanceof TreeItem) {
            TreeItem parentItem = itemStore.lookup((TreeItem) o).getParentItem();
            Deduper parent = nodeIndex.nodeFor(parentItem);
            if (parent != null)
                return parent;
        }
        // Reached for any other type, or when the parent item has no node in the index.
        throw new IllegalStateException("Item has no parent");
    }

    void attach(Object parent, Deduper child) {
        child.setParent(parent);
    }

    public boolean isAttached() {
        return attached;
    }

    // Where items are resolved: their entries, and the node of each item.
    ItemTree itemStore;
    ItemTree nodeIndex;
}
