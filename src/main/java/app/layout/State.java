package app.layout;

/**
 * The state of a box.
 */
public interface State {
}
