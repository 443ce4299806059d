/*
 * Declares two void sort overloads taking an Item, Key and Order, one also receiving a Result.
 */
package app.sort.order;

import app.sort.model.Item;
import app.sort.model.Key;
import app.sort.model.Order;
import app.sort.model.Result;

public interface Sorter {

    void sort(Item item, Key key, Order order);

    void sort(Item item, Key key, Order order, Result result);
}
