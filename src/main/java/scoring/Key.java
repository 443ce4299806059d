package scoring;

/**
 * A scored key: its magnitude and offset, and the weight and factor of its own term.
 */
class Key {
    private final double magnitude;
    private final double offset;
    private final double weight;
    private final double factor;

    /**
     * All four fields are final, so a key never changes after this.
     */
    Key(double magnitude, double offset, double weight, double factor) {
        this.magnitude = magnitude;
        this.offset = offset;
        this.weight = weight;
        this.factor = factor;
    }

    double magnitude() {
        return magnitude;
    }

    double offset() {
        return offset;
    }

    double weight() {
        return weight;
    }

    double factor() {
        return factor;
    }
}
