/*
 * A single public static int setting, shared process-wide, zero until some code assigns it.
 */
package geometry;

public class Options {
    public static int firstOnly;
}
