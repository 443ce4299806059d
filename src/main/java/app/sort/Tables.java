package app.sort;

/**
 * Names of the tables a record's source holds.
 */
final class Tables {
    static final Object keyTable = "app.sort.Tables.keyTable";

    private Tables() {
    }
}
