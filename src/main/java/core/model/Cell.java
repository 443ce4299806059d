package core.model;

/**
 * A cell with a value, and the owner that evaluates it.
 */
public class Cell {
    private final Object owner;
    private final double value;

    public Cell(Object owner, double value) {
        this.owner = owner;
        this.value = value;
    }

    public Object getOwner() {
        return owner;
    }

    public double getValue() {
        return value;
    }

    // the samples of the cell, in the order they were added, and its kind
    private final java.util.List<Sample> samples = new java.util.ArrayList<>();
    /**
     * Stays 0 until setKind is called.
     */
    private int kind;

    /**
     * Samples keep the order added; the same sample may be added twice.
     */
    public void add(Sample sample) {
        samples.add(sample);
    }

    public int count() {
        return samples.size();
    }

    /**
     * The cursor reads this live list, so samples added after it is made are still walked.
     */
    public SampleCursor cursor() {
        return new SampleCursor(samples);
    }

    public int kind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
