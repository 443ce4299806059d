package app.cell;

// An order of sort steps.
public interface SortOrder {
}
