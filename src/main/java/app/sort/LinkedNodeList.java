package app.sort;

/**
 * A list of nodes held as a chain: the value at its head and the list after it.
 */
class LinkedNodeList {
    private Object value;
    private LinkedNodeList next;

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
}
