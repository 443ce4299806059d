/*
 * A single static int counter shared by the whole program, starting at zero.
 */
package app.xml.lists;

public class Registry {
    public static int count;
}
