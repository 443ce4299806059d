package engine.metrics;

/**
 * A width and a height.
 */
public class Extent {
    /**
     * Final, so an extent never changes after it is built.
     */
    public final double width;
    public final double height;

    public Extent(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
