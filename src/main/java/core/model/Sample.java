/*
 * Pairs a registry id with a double value; both are fixed at construction and read back through
 * the getters unchanged.
 */
package core.model;

import model.Registry;

/**
 * A sample value, registered under an id.
 */
public class Sample implements Registry.Entry {
    private final Registry.Id id;
    private final double value;

    public Sample(Registry.Id id, double value) {
        this.id = id;
        this.value = value;
    }

    public Registry.Id getId() {
        return id;
    }

    public double getValue() {
        return value;
    }
}
