/*
 * One static flag for the whole program, false until set.
 */
package dedupe.merge;

public class MergeOptions {
    public static boolean aborted;
}
