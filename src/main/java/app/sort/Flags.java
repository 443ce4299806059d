package app.sort;

/**
 * Control-flow flags read by CrossingCounter and SerialWriter; nothing sets them.
 */
public class Flags {
    public static int mode;
    public static boolean bypass;
}
