/*
 * Marker interface for placers, with no methods.
 */
package app.layout;

public interface Placer {
}
