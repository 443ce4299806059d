package app.cell;

// A view of a cell.
public class CellView {
}
