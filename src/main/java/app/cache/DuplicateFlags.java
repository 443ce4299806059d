package app.cache;

public final class DuplicateFlags {
    // the key of the map that flags the elements space is reserved for
    public static final Object KEY = "duplicates";

    /**
     * Private, so the class is never instantiated; only KEY is used.
     */
    private DuplicateFlags() {
    }
}
