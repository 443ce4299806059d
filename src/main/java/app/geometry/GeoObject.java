package app.geometry;

/**
 * An object of a geometry.
 */
public interface GeoObject {
}
