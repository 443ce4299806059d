/*
 * Declares a single void compare operation over an item, key and value.
 */
package sort.core;

import app.model.Item;

public interface Ranker {

	public void compare(Item item, Key key, Value value);

}
