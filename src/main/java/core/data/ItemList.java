package core.data;

import java.util.ArrayList;

/**
 * A list of items, walked by an item cursor.
 */
public class ItemList extends ArrayList<Object> {
    public ItemCursor cursor() {
        // Each call gives a new cursor at the start of this live list.
        return new ItemCursor(this);
    }
}
