/*
 * Holds one mutable static int, remaining, read and written directly.
 */
package app.bradelor;

public class FaceCounter {
    public static int remaining;
}
