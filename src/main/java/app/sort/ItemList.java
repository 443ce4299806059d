package app.sort;

import java.util.ArrayList;

/**
 * The items a pass walks, in order.
 */
public class ItemList extends ArrayList<Item> {
}
