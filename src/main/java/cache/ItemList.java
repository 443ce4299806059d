package cache;

/**
 * A list of items.
 */
public class ItemList extends ElementList {
}
