package engine.metrics;

/**
 * A base offset and a shift, both in ten-thousandths.
 */
public class Offset {
    /**
     * In ten-thousandths, so 2500 stands for a quarter.
     */
    public final int base;
    public final int shift;

    public Offset(int base, int shift) {
        this.base = base;
        this.shift = shift;
    }
}
