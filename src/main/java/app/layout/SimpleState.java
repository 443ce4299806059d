/*
 * A state with no members of its own.
 */
package app.layout;

public class SimpleState implements State {
}
