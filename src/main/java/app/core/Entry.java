/*
 * Wraps one fixed value; toString shows that value, and gives "null" when the value is null.
 */
package app.core;

public class Entry {
    private final Object value;

    public Entry(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
