/*
 * A cursor that casts each current value to Item.
 */
package data.collection;

import java.util.List;

public class ItemCursor extends Cursor {
    ItemCursor(List<Object> values) {
        super(values);
    }

    public Item item() {
        return (Item) current();
    }
}
