package app.sort.integration;

/**
 * A looked-up entry: its state (0 when usable) and the descriptor that carries its code.
 */
public class Entry {
    /**
     * Only 0 marks the entry as usable.
     */
    private final int state;
    /**
     * Both fields are final, so an entry never changes once it is made.
     */
    private final Descriptor descriptor;

    public Entry(int state, Descriptor descriptor) {
        this.state = state;
        this.descriptor = descriptor;
    }

    public int state() {
        return state;
    }

    public Descriptor descriptor() {
        return descriptor;
    }
}
