/*
 * Holds one shared switch, stopEarly, a static field starting false.
 */
package app.graphml;

public class GraphmlFlags {
    public static boolean stopEarly;
}
