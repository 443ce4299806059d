/*
 * Declares void operations that take an Item and Key, with one overload also accepting Bounds.
 */
package app.sort.order;

import app.sort.model.Item;
import app.sort.model.Key;
import app.sort.range.Bounds;

public interface Comparer {

    void compare(Item item, Key key);

    void compare(Item item, Key key, Bounds bounds);

    void reverse(Item item, Key key);
}
