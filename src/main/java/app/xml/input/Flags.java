/*
 * Holds a single static flag, fallThrough, false unless some code sets it.
 */
package app.xml.input;

public class Flags {
    public static boolean fallThrough;
}
