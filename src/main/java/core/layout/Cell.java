package core.layout;

import java.awt.Rectangle;

/**
 * A cell of a layout, with flags and bounds.
 */
public interface Cell {
    int getFlags();

    /**
     * Takes a java.awt.Rectangle, so bounds are whole numbers.
     */
    void setBounds(Rectangle bounds);
}
