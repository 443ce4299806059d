package app.sort;

import core.layout.LayoutItem;

/**
 * Measures and places layout items along an axis.
 */
public interface NodeLayout {
    double measure(LayoutItem item);

    double crossOffset(LayoutItem item);

    void place(LayoutItem item, double crossOffset, double center);
}
