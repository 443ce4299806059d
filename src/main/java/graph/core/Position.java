package graph.core;

/**
 * A place given by its offset from the start.
 */
public class Position {
    private final int offset;

    /**
     * Stored as given; no range is checked.
     */
    public Position(int offset) {
        this.offset = offset;
    }

    public int offset() {
        return offset;
    }
}
