package app.cell;

/**
 * A position across (u) and along (v) the placement axis.
 */
public class Position {
    /**
     * Package-private and final: u is across the placement axis, v along it.
     */
    final double u;
    final double v;

    public Position(double u, double v) {
        this.u = u;
        this.v = v;
    }
}
