package cache;

import core.data.Value;

/**
 * Holds the value that was last linked to it.
 */
public class Model {
    /**
     * Starts with a fresh value, so getValue is not null before the first link.
     */
    private Value value = new Value();

    public Value getValue() {
        return value;
    }

    public void link(Value value) {
        this.value = value;
    }
}
