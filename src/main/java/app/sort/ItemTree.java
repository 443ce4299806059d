/*
 * Maps each tree item to an entry holding its parent item, its Deduper node and a list of
 * children. add files a fresh entry under the item; lookup and nodeFor read it back, and nodeFor
 * gives null for an item never added. Children join an entry only through addChild.
 */
package app.sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.tree.TreeItem;

/**
 * The entries of a tree of items: each knows its parent item, its children and its node.
 */
class ItemTree {
    private final Map<TreeItem, Entry> entries = new HashMap<>();

    Entry add(TreeItem item, TreeItem parentItem, Deduper node) {
        Entry entry = new Entry(parentItem, node);
        // Adding the same item again replaces its entry, dropping children gathered on the old
        // one.
        entries.put(item, entry);
        return entry;
    }

    Entry lookup(TreeItem item) {
        return entries.get(item);
    }

    Deduper nodeFor(TreeItem item) {
        Entry entry = entries.get(item);
        return entry == null ? null : entry.node;
    }

    static class Entry {
        private final TreeItem parentItem;
        private final Deduper node;
        private final List<Object> children = new ArrayList<>();

        Entry(TreeItem parentItem, Deduper node) {
            this.parentItem = parentItem;
            this.node = node;
        }

        void addChild(Object child) {
            children.add(child);
        }

        TreeItem getParentItem() {
            return parentItem;
        }
    }
}
