package core.index;

/**
 * An item at a position.
 */
public interface Item {
    /**
     * Read only; the interface offers no way to set it.
     */
    int getPosition();
}
