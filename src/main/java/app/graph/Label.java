package app.graph;

/**
 * A label known by its index.
 */
public class Label {
    /**
     * Fixed at construction; Label has no equals, so equal indices still make distinct labels.
     */
    private final int index;

    public Label(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
