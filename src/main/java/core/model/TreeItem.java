package core.model;

/**
 * An item of a tree, with the data it carries.
 */
public class TreeItem {
    private final ItemData data;

    /**
     * The data is fixed for the item's life; nothing here checks it for null.
     */
    public TreeItem(ItemData data) {
        this.data = data;
    }

    public ItemData getData() {
        return data;
    }
}
