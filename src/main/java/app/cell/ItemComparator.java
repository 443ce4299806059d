/*
 * Double.compare puts NaN after every number and -0.0 before 0.0.
 */
package app.cell;

import java.util.Comparator;

import app.model.Item;

// Orders items by ascending weight.
public class ItemComparator implements Comparator<Item> {
    public int compare(Item a, Item b) {
        return Double.compare(a.getWeight(), b.getWeight());
    }
}
