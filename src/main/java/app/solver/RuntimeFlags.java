/*
 * Holds one static boolean, stopEarly, which is false until some code sets it.
 */
package app.solver;

public class RuntimeFlags {
  public static boolean stopEarly;
}
