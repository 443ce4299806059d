package game.state;

/**
 * The state of a profile; the default state changes nothing.
 */
public interface State {
    /**
     * True when the state changes nothing.
     */
    boolean isDefault();
}
