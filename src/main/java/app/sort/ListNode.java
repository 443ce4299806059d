package app.sort;

/**
 * A cell of a list, with its value and the cell after it.
 */
interface ListNode {
    Object value();

    ListNode next();

    default ListNode nextNode() {
        return next();
    }

    default Object getValue() {
        return value();
    }
}
