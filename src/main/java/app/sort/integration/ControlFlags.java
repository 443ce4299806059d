/*
 * Holds one static switch, alternate, which starts out false.
 */
package app.sort.integration;

public class ControlFlags {
    public static boolean alternate;
}
