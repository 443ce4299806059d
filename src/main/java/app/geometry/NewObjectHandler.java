package app.geometry;

/**
 * Is told of each new object of a geometry.
 */
public interface NewObjectHandler {
    /**
     * Called with each new object of the geometry.
     */
    void handleNew(GeoObject object);
}
