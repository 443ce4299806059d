package app.xml;

/**
 * Holds a value and records whether {@link #store(Object)} has been called.
 */
public class Slot {
    private Object value;
    private boolean done;
    public Slot() {
    }
    /**
     * This constructor fills the value without marking the slot done.
     */
    public Slot(Object value) {
        setValue(value);
    }
    private void setValue(Object value) {
        this.value = value;
    }
    public Object getValue() {
        return value;
    }
    public boolean isDone() {
        return done;
    }
    public void store(Object value) {
        setValue(value);
        // Only the first store flips the flag; later stores replace the value but done stays true.
        if (!done) {
            done = true;
        }
    }
}
