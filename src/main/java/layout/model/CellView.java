package layout.model;

/**
 * The view of a cell.
 */
public interface CellView {
}
