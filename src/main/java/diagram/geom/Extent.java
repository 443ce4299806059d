package diagram.geom;

/**
 * A width and a height.
 */
public class Extent extends engine.metrics.Extent {
    /**
     * Adds nothing to the engine extent except a type in this package.
     */
    public Extent(double width, double height) {
        super(width, height);
    }
}
