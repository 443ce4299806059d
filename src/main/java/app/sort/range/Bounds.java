/*
 * A marker type for bounds, declaring no members of its own.
 */
package app.sort.range;

public interface Bounds {
}
