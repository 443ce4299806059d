/*
 * Three string constants named for edge order, label and selection; the private constructor
 * prevents instances.
 */
package app.core;

public final class EdgeAttributes {
    public static final Object ORDER = "edge.order";
    public static final Object LABEL = "edge.label";
    public static final Object SELECTED = "edge.selected";

    private EdgeAttributes() {
    }
}
