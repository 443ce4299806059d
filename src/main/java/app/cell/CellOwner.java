package app.cell;

// Owns the cells it places.
public interface CellOwner {
}
