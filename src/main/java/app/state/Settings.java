package app.state;

/**
 * The settings of a state.
 */
public interface Settings {
}
