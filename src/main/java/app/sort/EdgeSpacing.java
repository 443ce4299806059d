package app.sort;

/**
 * The distances an edge keeps at its source, at its target and from its neighbours.
 */
public class EdgeSpacing {
    private final double sourceDistance;
    private final double targetDistance;
    /**
     * The gap kept to neighbouring edges, apart from the two end distances.
     */
    private final double minimumDistance;

    /**
     * Fixed at construction; changing a distance needs a new EdgeSpacing.
     */
    public EdgeSpacing(double sourceDistance, double targetDistance, double minimumDistance) {
        this.sourceDistance = sourceDistance;
        this.targetDistance = targetDistance;
        this.minimumDistance = minimumDistance;
    }

    public double getSourceDistance() {
        return sourceDistance;
    }

    public double getTargetDistance() {
        return targetDistance;
    }

    public double getMinimumDistance() {
        return minimumDistance;
    }
}
