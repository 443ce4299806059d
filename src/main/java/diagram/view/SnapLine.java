package diagram.view;

/**
 * A line that node sides snap to. Kind 1 is a vertical line at value.x, spanning minimum to
 * maximum in y, that left (side 4) or right (side 8) sides snap to; other kinds are horizontal
 * lines at value.y, spanning minimum to maximum in x, that top (side 1) or bottom (side 2) sides
 * snap to.
 */
public class SnapLine {
    private final int kind;
    private final int side;
    private final double minimum;
    private final double maximum;
    /**
     * For kind 1 only x is meant; for other kinds only y.
     */
    private final Position value;

    /**
     * Kind and side are stored as given and never checked against each other.
     */
    public SnapLine(int kind, int side, double minimum, double maximum, Position value) {
        this.kind = kind;
        this.side = side;
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = value;
    }

    public int getKind() {
        return kind;
    }

    public int getSide() {
        return side;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public Position getValue() {
        return value;
    }
}
