/*
 * Holds one value of any type, null until set.
 */
package app.layout;

public class ValueHolder {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
