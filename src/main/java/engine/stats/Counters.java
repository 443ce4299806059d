/*
 * A single public static int counter, shared process-wide, zero until some code assigns it.
 */
package engine.stats;

public class Counters {
    public static int overlapCount;
}
