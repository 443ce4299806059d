/*
 * Declares PendingEventAction, a public interface with no methods to implement.
 */
package app.layout3;

public interface PendingEventAction {
}
