package app.pool;

/**
 * Keys that pools share.
 */
public final class Constants {
    /**
     * A String key, so a map keyed by equals matches any equal string.
     */
    public static final Object DEFAULT = "app.pool.Constants.DEFAULT";

    private Constants() {
    }
}
