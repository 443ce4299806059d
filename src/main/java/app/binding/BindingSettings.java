/*
 * Holds one static propagateChanges switch, false until code sets it.
 */
package app.binding;

public class BindingSettings {
    public static boolean propagateChanges;
}
