package core;

import java.util.Comparator;
import java.util.LinkedList;

/**
 * A linked list of nodes that keeps the comparator it was made with.
 */
public class LinkedNodeList extends LinkedList<Object> {
    /**
     * Only kept for callers; adding elements does not order them by it.
     */
    private final Comparator comparator;

    public LinkedNodeList(Comparator comparator) {
        this.comparator = comparator;
    }

    public Comparator getComparator() {
        return comparator;
    }
}
