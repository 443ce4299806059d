package app.cell;

/**
 * A node that a sorter creates and attaches to its owner.
 */
public class Node {
    /**
     * Null until attach is called; a later attach replaces the owner.
     */
    private Object owner;

    public void attach(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }
}
