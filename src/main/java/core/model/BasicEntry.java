package core.model;

/**
 * An entry on its own: known by its kind and order, with no keys, slots or sections, and no
 * entry it is placed relative to.
 */
public class BasicEntry implements Entry {
    private final int kind;
    private final int order;

    public BasicEntry(int kind, int order) {
        this.kind = kind;
        this.order = order;
    }

    /**
     * All key, slot, section and link getters return null; callers must handle that.
     */
    public Key getPrimaryKey() {
        return null;
    }

    public Key getSecondaryKey() {
        return null;
    }

    public Slot getPrimary() {
        return null;
    }

    public Slot getSecondary() {
        return null;
    }

    public Entry getParent() {
        return null;
    }

    public Entry getFallback() {
        return null;
    }

    public Entry getOwner() {
        return null;
    }

    public int getOrder() {
        return order;
    }

    public int getKind() {
        return kind;
    }

    public Section getSection() {
        return null;
    }

    public Section getBaseSection() {
        return null;
    }

    /**
     * Always 0 for a basic entry.
     */
    public int getReadyFlag() {
        return 0;
    }

    public String toString() {
        // E.g. kind 2, order 5 gives "entry 5 (kind 2)".
        return "entry " + order + " (kind " + kind + ")";
    }
}
