package app.option;

import java.util.Arrays;

/**
 * One option: its value, and the bounds or the choices that a value must keep to.
 */
public class Parameter {
    private final String name;
    private final Object[] choices;
    private final double min;
    private final double max;
    private Object value;

    /**
     * The initial value is not checked against the bounds or the choices.
     */
    Parameter(String name, Object value, Object[] choices, double min, double max) {
        this.name = name;
        this.choices = choices;
        this.min = min;
        this.max = max;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Takes a value within the bounds, or one of the choices, else throws IllegalArgumentException.
     */
    public void setValue(Object value) {
        // Arrays.asList compares with equals, so a null value matches only a null choice.
        if (choices != null && !Arrays.asList(choices).contains(value)) {
            throw new IllegalArgumentException(name + ": not a choice: " + value);
        }
        // Numbers are range checked even when choices exist; a Boolean without choices always
        // passes.
        if (value instanceof Number) {
            double v = ((Number) value).doubleValue();
            // Bounds are inclusive: with min 1 and max 10, both 1 and 10 pass.
            if (v < min || v > max) {
                throw new IllegalArgumentException(name + ": out of range: " + value);
            }
        }
        this.value = value;
    }
}
