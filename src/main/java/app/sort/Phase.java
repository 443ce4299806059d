package app.sort;

/**
 * The phases a record of SortKeys goes through.
 */
final class Phase {
    static final Object SORTING = "app.sort.Phase.SORTING";

    private Phase() {
    }
}
