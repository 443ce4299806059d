/*
 * Declares two void operations, sort and compare, each taking an item, key, value and order.
 */
package sort.core;

import app.model.Item;

public interface Sorter {

	public void sort(Item item, Key key, Value value, Order order);

	public void compare(Item itemA, Key key, Value value, Order order);
}
