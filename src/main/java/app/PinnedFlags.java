package app;

public final class PinnedFlags {
    // the key of the map that tells which elements keep their place
    public static final Object KEY = "pinned";

    /**
     * No instances; the class only holds the key.
     */
    private PinnedFlags() {
    }
}
