/*
 * Shared static flag for whether to lay out again after a selection.
 */
package app.layout;

public class RouterSettings {
    public static boolean relayoutAfterSelection;
}
