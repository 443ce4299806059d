/*
 * Holds a single static flag, insetsSupported, false unless some code sets it.
 */
package app.xml.layout;

public class Flags {
    public static boolean insetsSupported;
}
