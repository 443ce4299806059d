package app.sort;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of nodes that is itself held by a container list; index() is its place there.
 */
public class LinkedNodeList {
    private final List<Object> items = new ArrayList<>();
    private LinkedNodeList container;
    private int index = -1;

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
