/*
 * Holds one mutable static int, state, read and written directly.
 */
package app.buffer;

public class ControlFlags {
    public static int state;
}
