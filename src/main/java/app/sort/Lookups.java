package app.sort;

/**
 * Names of the key lists a record's entries hold.
 */
final class Lookups {
    static final Object DEFAULT = "app.sort.Lookups.DEFAULT";

    private Lookups() {
    }
}
