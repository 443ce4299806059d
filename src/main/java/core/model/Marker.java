/*
 * Holds one value, fixed at construction, that Context sets on targets as a marker.
 */
package core.model;

public class Marker {
    private final Object value;

    public Marker(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
