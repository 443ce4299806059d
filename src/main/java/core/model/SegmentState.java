package core.model;

/**
 * What a segment holds at one moment: how many items, and whether one of them changed.
 */
public class SegmentState {
    private final int size;
    private final boolean changed;

    /**
     * A snapshot: size and changed are fixed when made and never change after.
     */
    public SegmentState(int size, boolean changed) {
        this.size = size;
        this.changed = changed;
    }

    public int size() {
        return size;
    }

    public boolean isChanged() {
        return changed;
    }
}
