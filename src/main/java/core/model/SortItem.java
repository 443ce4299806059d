package core.model;

// An item that a sorter classifies.
public interface SortItem {
}
