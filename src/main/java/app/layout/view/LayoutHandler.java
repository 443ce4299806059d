/*
 * Declares LayoutHandler, a public interface with no methods to implement.
 */
package app.layout.view;

public interface LayoutHandler {
}
