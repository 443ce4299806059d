/*
 * Walks a sample list that it shares rather than copies; nextValue reads without moving, so call
 * advance after each read, and read only while hasNext holds.
 */
package core.model;

import java.util.List;

/**
 * Walks the samples of a cell in order.
 */
public class SampleCursor {
    private final List<Sample> samples;
    private int position;

    SampleCursor(List<Sample> samples) {
        this.samples = samples;
    }

    public boolean hasNext() {
        return position < samples.size();
    }

    public Sample nextValue() {
        return samples.get(position);
    }

    public void advance() {
        position++;
    }
}
