/*
 * Holds an int that value reads and reset sets back to zero.
 */
package shared.model;

public class Counter {
    private int value;

    public int value() {
        return value;
    }

    public void reset() {
        value = 0;
    }
}
