/*
 * A marker interface among the widgets, declaring no members.
 */
package app.widgets;

public interface Deduper {
}
