/*
 * Holds one static flag shared by the whole program, false until some code sets it.
 */
package app.xml;

public class ParserFlags {
    public static boolean stopEarly;
}
