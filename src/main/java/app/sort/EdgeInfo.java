package app.sort;

/**
 * What a layered layout knows of one edge: its spacing and whether it was reversed.
 */
public class EdgeInfo {
    /**
     * Null until set; the fields are package-visible for the layout to fill.
     */
    EdgeSpacing spacing;
    boolean reversed;

    public EdgeSpacing getSpacing() {
        return spacing;
    }

    public boolean isReversed() {
        return reversed;
    }
}
