package common.info;

/**
 * The version of the library that the writers put into their files.
 */
public final class Version {
    /**
     * Every writer calling getVersion gets this same fixed string.
     */
    private static final String VERSION = "1.0";

    private Version() {
    }

    public static String getVersion() {
        return VERSION;
    }
}
