/*
 * Holds one static int NOTHING_TODO, zero until code assigns it.
 */
package app.binding;

public class PlanarizationSettings {
    public static int NOTHING_TODO;
}
