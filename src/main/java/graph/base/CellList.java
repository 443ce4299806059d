package graph.base;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A doubly linked list of cells; a cell stays valid while its value is in the list.
 */
public class CellList implements Iterable<Object> {
    private ListCell first;
    private ListCell last;
    private int size;

    public boolean add(Object value) {
        addLast(value);
        return true;
    }

    public ListCell addLast(Object value) {
        ListCell cell = new ListCell(value);
        cell.prev = last;
        if (last == null) {
            first = cell;
        } else {
            last.next = cell;
        }
        last = cell;
        size++;
        return cell;
    }

    public ListCell addFirst(Object value) {
        ListCell cell = new ListCell(value);
        cell.next = first;
        if (first == null) {
            last = cell;
        } else {
            first.prev = cell;
        }
        first = cell;
        size++;
        return cell;
    }

    // The removed cell keeps its next pointer, so a walk that removes its current cell can go on.
    public Object removeCell(ListCell cell) {
        if (cell.prev == null) {
            first = cell.next;
        } else {
            cell.prev.next = cell.next;
        }
        if (cell.next == null) {
            last = cell.prev;
        } else {
            cell.next.prev = cell.prev;
        }
        size--;
        return cell.value;
    }

    public ListCell firstCell() {
        return first;
    }

    public ListCell lastCell() {
        return last;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object[] toArray() {
        Object[] values = new Object[size];
        int i = 0;
        for (ListCell cell = first; cell != null; cell = cell.next) {
            values[i++] = cell.value;
        }
        return values;
    }

    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private ListCell cell = first;

            public boolean hasNext() {
                return cell != null;
            }

            public Object next() {
                if (cell == null) {
                    throw new NoSuchElementException();
                }
                Object value = cell.value;
                cell = cell.next;
                return value;
            }
        };
    }

    public ListCell first() {
        return firstCell();
    }

    // Puts the value in a new cell right after the given one and returns the new cell.
    public ListCell insert(Object value, ListCell after) {
        if (after == last) {
            return addLast(value);
        }
        ListCell cell = new ListCell(value);
        cell.prev = after;
        cell.next = after.next;
        after.next.prev = cell;
        after.next = cell;
        size++;
        return cell;
    }

    public Object last() {
        return last == null ? null : last.value;
    }
}
