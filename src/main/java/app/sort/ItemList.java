package app.sort;

import java.util.ArrayList;

/**
 * The items a pass walks, in order.
 */
public class ItemList extends ArrayList<Item> implements Source {
    // Walks the items held when it is made, so items can leave the list meanwhile.
    public Cursor cursor() {
        // toArray copies the list, so later additions do not reach this cursor either.
        return new Segment(toArray()).items();
    }
}
