package app.xml;

import java.awt.Insets;

/**
 * A row or column of a table, as far as its insets go.
 */
public class Segment {
    /**
     * Distinct from Table.Segment, which also carries sizes and nested rows.
     */
    private final Insets insets;

    public Segment(Insets insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return insets;
    }
}
