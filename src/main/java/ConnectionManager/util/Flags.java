/*
 * Holds one static, shared done flag, false until code sets it.
 */
package ConnectionManager.util;

public class Flags {
    public static boolean done;
}
