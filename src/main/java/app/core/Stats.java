/*
 * A single static counter, shared by every user of the class.
 */
package app.core;

public class Stats {
    public static int runs;
}
