package app.cell;

// Control-flow flags of the sorters; every sorter is one.
public abstract class SorterBase {
    /**
     * Static, so these flags are shared by all sorters, not held per sorter.
     */
    public static boolean ok;
    public static boolean shallow;
}
