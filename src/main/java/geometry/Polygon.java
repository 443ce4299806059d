package geometry;

/**
 * A member polygon of a measure: its shape, its extent and the scale it is drawn at.
 */
class Polygon {
    private final Shape geometry;
    private final double extent;
    private final double scale;

    Polygon(Shape geometry, double extent, double scale) {
        this.geometry = geometry;
        this.extent = extent;
        this.scale = scale;
    }

    Shape getGeometry() {
        return geometry;
    }

    double getExtent() {
        return extent;
    }

    /**
     * Kept as given; nothing here applies it to the extent.
     */
    double getScale() {
        return scale;
    }
}
