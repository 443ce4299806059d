package app.ConnectionManager;

/**
 * An entry's item: the owner it belongs to and its priority.
 */
public class Item {
    private final Owner owner;
    private final int priority;

    /**
     * Owner and priority are fixed once the item is built.
     */
    public Item(Owner owner, int priority) {
        this.owner = owner;
        this.priority = priority;
    }

    public Owner getOwner() {
        return owner;
    }

    public int getPriority() {
        return priority;
    }
}
