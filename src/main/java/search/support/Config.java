/*
 * Holds one public static int counter, which starts at zero.
 */
package search.support;

public class Config {
    public static int countRuns;
}
