package app.cell;

// A value that a cell encodes and decodes.
public interface CellValue {
}
