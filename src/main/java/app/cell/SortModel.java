package app.cell;

// The model that layers are sorted in.
public class SortModel {
}
