/*
 * Keeps one static flag, stopped, shared program-wide and false until set.
 */
package app.xml;

public class SerializerState {
    public static boolean stopped;
}
