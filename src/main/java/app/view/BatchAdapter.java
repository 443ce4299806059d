/*
 * Extends a model group with a protected item list that subclasses such as Record fill.
 */
package app.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Group;

/**
 * A group that also holds items.
 */
public class BatchAdapter extends Group {
    protected final List<Item> items = new ArrayList<>();

    /**
     * A raw iterator over the live list.
     */
    public Iterator getItems() {
        return items.iterator();
    }
}
