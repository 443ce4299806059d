package app.sort;

/**
 * What a layered layout knows of a group: the distance kept from its border.
 */
public class GroupInfo {
    private final double borderDistance;

    public GroupInfo(double borderDistance) {
        this.borderDistance = borderDistance;
    }

    public double getBorderDistance() {
        return borderDistance;
    }
}
