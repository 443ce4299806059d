/*
 * Keeps one item reference, which is set once when it is built.
 */
package app.binding;

import core.model.Item;

/**
 * Refers to one item.
 */
public class ItemRef {
	private final Item item;

	public ItemRef(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
