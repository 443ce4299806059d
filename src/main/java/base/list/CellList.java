package base.list;

/**
 * A list of values kept in linked cells, in the order they were added.
 */
public class CellList {
    private Cell first;
    private Cell last;

    public void add(Object value) {
        Cell cell = new Cell(value);
        // The list is empty while last is null, so the first value added becomes both first and
        // last.
        if (last == null) {
            first = cell;
        } else {
            last.next = cell;
        }
        last = cell;
    }

    public Cell firstCell() {
        return first;
    }
}
