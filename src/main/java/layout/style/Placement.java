package layout.style;

import core.layout.Position;

/**
 * How a cell is placed: absolute at a position, or at an anchor with an offset; position and
 * offset are in ten-thousandths. It is a Position under the names a grid uses.
 */
public class Placement extends Position {
    public final int position;

    public Placement(boolean absolute, int anchor, int position, int offset) {
        super(absolute, anchor, position, offset);
        this.position = position;
    }

    public boolean isAbsolute() {
        return isFixed();
    }

    public int getAnchor() {
        return kind();
    }
}
