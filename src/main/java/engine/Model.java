package engine;

/**
 * A model that listeners observe.
 */
public interface Model {
    /**
     * Declares no methods; implementing it only marks an object as a listener.
     */
    interface Listener {
    }
}
