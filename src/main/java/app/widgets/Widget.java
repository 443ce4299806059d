/*
 * A widget, declaring no members of its own.
 */
package app.widgets;

public interface Widget {
}
