package util.collect;

import java.util.ArrayList;

/**
 * The items collected for one column, in the order they were added.
 */
public class ItemList extends ArrayList<Object> {
}
