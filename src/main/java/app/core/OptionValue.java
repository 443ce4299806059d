/*
 * Wraps any object, null included, as an option value that cannot be changed.
 */
package app.core;

public final class OptionValue {
    private final Object value;

    private OptionValue(Object value) {
        this.value = value;
    }

    public static OptionValue of(Object value) {
        return new OptionValue(value);
    }

    public Object getValue() {
        return value;
    }
}
