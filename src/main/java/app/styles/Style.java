/*
 * A style, declaring no members of its own.
 */
package app.styles;

public interface Style {
}
