/*
 * Holds this buffer's items in an ItemList and copies them, together with the inherited entries,
 * into or out of an ItemRegistry; clearing, adding, removing and toString touch only the items.
 */
package app.buffer;

import app.core.Entry;
import app.core.PartitionOrientation;
import data.collection.Cursor;
import data.collection.Item;
import data.collection.ItemCursor;
import data.collection.ItemList;
import data.collection.ItemRegistry;

public class TextBuffer extends PartitionOrientation {
	
	/**
	 * Only store for items; entries live separately in the inherited state.
	 */
	protected ItemList items = new ItemList();
	
	@Override
	public void clearItems() {
		items.clear();
	}

	@Override
	public void addItem(Item item) {
		items.add(item);
	}
	
	@Override
	public void removeItem(Item item) {
		items.remove(item);
	}
	
	// Withdraws the items first, then the entries; addAllItems registers them in the opposite order.
	// A non-zero control flag stops each loop after its first element.
	@Override
	public void removeAllItems(ItemRegistry others) {
		// Flag is read once, so a change during the loops has no effect on them.
		int flag = ControlFlags.state;
		ItemCursor itemCursor = items.itemCursor();
		while (itemCursor.hasNext()) {
			others.unregisterItem(itemCursor.item());
			itemCursor.advance();
			if (flag != 0) {
				break;
			}
		}
		Cursor cursor = entries.cursor();
		while (cursor.hasNext()) {
			// The registry receives each Entry's value, not the Entry; a non-Entry element throws
			// ClassCastException.
			others.unregisterEntry(((Entry) cursor.current()).getValue());
			cursor.advance();
			if (flag != 0) {
				break;
			}
		}
	}
	
	@Override
	public void addAllItems(ItemRegistry others) {
		int flag = ControlFlags.state;
		// Entries are registered before items, the reverse of removal.
		Cursor cursor = entries.cursor();
		while (cursor.hasNext()) {
			others.registerEntry(((Entry) cursor.current()).getValue());
			cursor.advance();
			if (flag != 0) {
				break;
			}
		}
		ItemCursor itemCursor = items.itemCursor();
		while (itemCursor.hasNext()) {
			others.registerItem(itemCursor.item());
			itemCursor.advance();
			if (flag != 0) {
				break;
			}
		}
	}
	
	@Override
	public String toString() {
		// Entries are not included in the text.
		return items.toString();
	}

}
