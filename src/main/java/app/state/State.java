package app.state;

/**
 * The state that parsed elements are processed in.
 */
public interface State {
}
