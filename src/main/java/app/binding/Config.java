/*
 * Holds one static int mode, zero until code assigns it.
 */
package app.binding;

public class Config {
    public static int mode;
}
