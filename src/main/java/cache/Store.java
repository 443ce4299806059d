/*
 * Walks a tree of items: parents, children and all descendants of an item.
 */
package cache;

public interface Store {
    Item getParent(Item node);

    Item parentOf();

    ItemList childrenOf(Item node);

    ItemList descendantsOf(Item item);
}
