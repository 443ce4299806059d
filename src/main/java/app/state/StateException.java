package app.state;

/**
 * Thrown when an element cannot be processed in a state.
 */
@SuppressWarnings("serial")
public class StateException extends Exception {
}
