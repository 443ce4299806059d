package app.xml;

/**
 * A label of a table node, placed by a row or a column label model: inside or outside its row
 * or column, at a position along it.
 */
public class KeywordTable {
    /**
     * Public and mutable, unlike the other fields; the constructor does not set it, so it starts
     * false.
     */
    public boolean isRowLabel;
    private final Object model;
    private final Object segment;
    private final boolean inside;
    private final double position;

    public KeywordTable(Object model, Object segment, boolean inside, double position) {
        this.model = model;
        this.segment = segment;
        this.inside = inside;
        this.position = position;
    }

    /**
     * Returns the label model: a NodeLabelModels.RowModel or ColumnModel.
     */
    public Object getModel() {
        return model;
    }

    public Object getSegment() {
        return segment;
    }

    /**
     * Returns a new parameter of the label's model that places it where the label stands.
     */
    public Object createParameter() {
        // Each call makes a new Parameter from the same three values.
        return new NodeLabelModels.Parameter(segment, inside, position);
    }
}
