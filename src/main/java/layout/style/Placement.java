package layout.style;

/**
 * How a cell is placed: absolute at a position, or at an anchor with an offset; position and
 * offset are in ten-thousandths.
 */
public class Placement {
    public final int position;
    public final int offset;
    private final boolean absolute;
    private final int anchor;

    public Placement(boolean absolute, int anchor, int position, int offset) {
        this.absolute = absolute;
        this.anchor = anchor;
        this.position = position;
        this.offset = offset;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    public int getAnchor() {
        return anchor;
    }
}
