package diagram.view;

/**
 * A way to snap the dragged point: the coordinate it moves to on one axis, and a weight; the
 * heavier result wins.
 */
public class SnapResult {
    /**
     * Compared only by greater-than, so an equal weight never displaces an earlier result.
     */
    private final double weight;
    private final boolean horizontal;
    private final double value;

    private SnapResult(double weight, boolean horizontal, double value) {
        this.weight = weight;
        this.horizontal = horizontal;
        this.value = value;
    }

    /**
     * Makes a result that moves x (horizontal) or y to value.
     */
    public static SnapResult create(double weight, SnapLine line, boolean horizontal, double value) {
        // The line is not kept; a result holds only its weight, its axis and its value.
        return new SnapResult(weight, horizontal, value);
    }

    public double getWeight() {
        return weight;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public double getValue() {
        return value;
    }
}
