/*
 * Holds two static ints, mode and state, both zero until set.
 */
package app.binding;

public class Flags {
    public static int mode;
    public static int state;
}
