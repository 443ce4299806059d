/*
 * Declares Element, a public interface with no methods to implement.
 */
package app.model;

public interface Element {
}
