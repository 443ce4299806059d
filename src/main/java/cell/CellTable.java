package cell;

/**
 * The table a cell writer writes its members into.
 */
public interface CellTable {

    /**
     * One written member.
     */
    interface Row {
    }
}
