package base.geom;

/**
 * The distance a group keeps from its neighbours.
 */
public class GroupSpacing {
    /**
     * This field is public and mutable, so a change shows to everyone holding this instance.
     */
    public double distance;

    public GroupSpacing(double distance) {
        this.distance = distance;
    }
}
