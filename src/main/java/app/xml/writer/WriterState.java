/*
 * One static flag shared by all code, false until something sets it.
 */
package app.xml.writer;

public class WriterState {
    public static boolean aborted;
}
