package geometry;

class Scaling {
    // The shape's size along the orientation: its width across, its height down.
    static double measure(Shape shape, Layout.Axis.Orientation orientation) {
        // Any orientation but HORIZONTAL, null included, gives the height.
        return orientation == Layout.Axis.Orientation.HORIZONTAL ? shape.getWidth() : shape.getHeight();
    }
}
