package app.geometry;

import support.Sampling;

/**
 * A knot of a curve, with the nodes that stand at it.
 */
public class Knot {
    /**
     * Each knot has one list, made with it; getPoints returns this same list, not a copy.
     */
    private final Sampling.Points points = new Sampling.Points();

    // the nodes of the knot
    public Sampling.Points getPoints() {
        return points;
    }
}
