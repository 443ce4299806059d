package core.data;

/**
 * Loads pages, and keeps the pages it has loaded in order.
 */
public class PageLoader {
    private final ItemList loaded = new ItemList();

    public void load(Object page) {
        // Pages are kept in load order, duplicates and null included.
        loaded.add(page);
    }
}
