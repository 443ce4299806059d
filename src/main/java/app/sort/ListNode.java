package app.sort;

/**
 * A cell of a list: the value it holds, and the cell after it.
 */
public interface ListNode {
    Object value();

    ListNode next();

    /**
     * All the aliases call value() or next(), so overriding those two changes them all.
     */
    default Object item() {
        return value();
    }

    default Object payload() {
        return value();
    }

    default ListNode nextNode() {
        return next();
    }

    default Object getValue() {
        return value();
    }
}
