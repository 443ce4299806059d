/*
 * Holds one global flag in a static field, shared by all code.
 */
package graph.layout;

public class Flags {
    public static boolean halt;
}
