package event;

/**
 * Carries events to the parts of a tree.
 */
public class Bus {
    /**
     * An event on the bus.
     */
    public interface Event {
    }
}
