package model.path;

/**
 * A cell of an outline: one segment point and the cell after it.
 */
public class Node3 {
    private Object segment;
    /**
     * Null until setNext is called, which marks the last cell.
     */
    private Node3 next;

    public Node3(Object segment) {
        this.segment = segment;
    }

    public Object getSegment() {
        return segment;
    }

    public void setSegment(Object segment) {
        this.segment = segment;
    }

    public Node3 getNext() {
        return next;
    }

    public void setNext(Node3 next) {
        this.next = next;
    }
}
