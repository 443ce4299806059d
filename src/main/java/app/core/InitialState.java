/*
 * An empty class; an instance carries nothing but its identity.
 */
package app.core;

public class InitialState {
}
