package app.cell;

/**
 * The distances from a parent's middle to its children's middle (leading) and to the links'
 * anchor (trailing).
 */
public class Gap {
    private final double leading;
    /**
     * Both distances are fixed once made; a new Gap is needed to change one.
     */
    private final double trailing;

    public Gap(double leading, double trailing) {
        this.leading = leading;
        this.trailing = trailing;
    }

    public double getLeading() {
        return leading;
    }

    public double getTrailing() {
        return trailing;
    }
}
