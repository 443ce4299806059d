package layout.grid;

/**
 * The measures of a grid's columns.
 */
public interface ColumnMetrics {
}
