package app.sort;

/**
 * A cell of a list, with its value and the cell after it.
 */
interface ListNode {
    Object value();

    ListNode next();
}
