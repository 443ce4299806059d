package app.sort;

/**
 * Control-flow flag read by CacheHolder; nothing sets it.
 */
public class Config {
    public static boolean earlyExit;
}
