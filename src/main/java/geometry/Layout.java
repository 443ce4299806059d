/*
 * Nests the two orientations an axis can take, horizontal or vertical, inside Axis.
 */
package geometry;

class Layout {
    static class Axis {
        enum Orientation {
            HORIZONTAL, VERTICAL
        }
    }
}
