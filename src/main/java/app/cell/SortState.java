package app.cell;

// The state of one sort step.
public class SortState {
}
