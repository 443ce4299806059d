package order;

/**
 * Holds a value handed to an order.
 */
public class Wrapper {
    private final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
