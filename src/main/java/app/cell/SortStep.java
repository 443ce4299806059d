package app.cell;

// One step of a sort.
public interface SortStep {
}
