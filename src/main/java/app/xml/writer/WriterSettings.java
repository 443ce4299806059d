/*
 * One static flag shared by all code, false until something sets it.
 */
package app.xml.writer;

public class WriterSettings {
    public static boolean isNew;
}
