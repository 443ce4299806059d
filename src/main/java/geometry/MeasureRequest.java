package geometry;

/**
 * A request to measure a polygon.
 */
class MeasureRequest {
}
