package app.pool;

// Control-flow flag; nothing sets it.
public class Geometry {
    /**
     * Static and mutable, so every caller in the process sees one value.
     */
    public static boolean insideDefault;
}
