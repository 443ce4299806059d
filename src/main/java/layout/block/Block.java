package layout.block;

/**
 * A block with a top and a bottom edge.
 */
public class Block {
    private final double top;
    private final double bottom;

    /**
     * Both values are kept as given; top is not compared with bottom.
     */
    public Block(double top, double bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public double getTop() {
        return top;
    }

    public double getBottom() {
        return bottom;
    }
}
