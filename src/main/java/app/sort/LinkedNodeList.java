package app.sort;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of nodes held as a chain: the value at its head and the list after it. A list also holds
 * the items added to it, and a list added to another one is held by it, at index().
 */
public class LinkedNodeList {
    private Object value;
    private LinkedNodeList next;
    private final List<Object> items = new ArrayList<>();
    private LinkedNodeList container;
    private int index = -1;

    public LinkedNodeList() {
    }

    LinkedNodeList(Object value, LinkedNodeList next) {
        this.value = value;
        this.next = next;
    }

    Object getValue() {
        return value;
    }

    LinkedNodeList next() {
        return next;
    }

    /**
     * Appends an item; a list appended here gets this list as its container.
     */
    public void add(Object item) {
        if (item instanceof LinkedNodeList) {
            LinkedNodeList list = (LinkedNodeList) item;
            list.container = this;
            list.index = items.size();
        }
        items.add(item);
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    /**
     * Returns the place of this list in its container, or -1 while it has none.
     */
    public int index() {
        return index;
    }

    public LinkedNodeList container() {
        return container;
    }
}
