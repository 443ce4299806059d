/*
 * Holds one global static boolean, enabled, false until code sets it.
 */
package app.layout3;

public class RuntimeFlags {
    public static boolean enabled;
}
