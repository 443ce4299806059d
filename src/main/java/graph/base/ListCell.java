/*
 * One cell of a doubly linked list holding its value and both neighbours; value, getInfo and succ
 * only forward to getValue and next.
 */
package graph.base;

/**
 * A cell of a doubly linked list, holding one value.
 */
public class ListCell {
    Object value;
    ListCell prev;
    ListCell next;

    ListCell(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public ListCell next() {
        return next;
    }

    public ListCell prev() {
        return prev;
    }

    public Object value() {
        return getValue();
    }

    public Object getInfo() {
        return getValue();
    }

    public ListCell succ() {
        return next();
    }
}
