package cache;

/**
 * The entry of an item: its parent, its children, and its head and text marks.
 */
class Node {
    Item parent;
    ItemList children;
    /**
     * Each node gets its own head and text marks, made with it and never replaced.
     */
    final Mark head = new Mark();
    final Mark text = new Mark();

    Node(Item parent, ItemList children) {
        this.parent = parent;
        this.children = children;
    }
}
